// Stand-in for the parkingwang plate keyboard's KeyboardInputController (com.parkingwang:keyboard, not
// served by any registry): joins the keyboard to the input view. A plate is complete at 7 characters,
// or at 8 for a new-energy plate (the type the lock button switches to, or any 8-character number).
package com.parkingwang.keyboard;

import android.view.View;
import android.widget.Button;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

public class KeyboardInputController {

    /** The lock-type button: a tap switches between ordinary and new-energy plates. */
    public static class ButtonProxyImpl {
        private final Button button;

        public ButtonProxyImpl(Button button) {
            this.button = button;
        }

        public void onNumberTypeChanged(boolean isNewEnergyType) {
        }
    }

    private final InputView inputView;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private ButtonProxyImpl lockTypeProxy;
    private boolean newEnergy;

    KeyboardInputController(InputView inputView) {
        this.inputView = inputView;
    }

    /** No debug output here. */
    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        return this;
    }

    /** Every plate type is accepted here, so there is no type check to switch. */
    public KeyboardInputController setSwitchVerify(boolean switchVerify) {
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        lockTypeProxy = proxy;
        proxy.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNewEnergy(!newEnergy);
            }
        });
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    public void updateNumber(String number) {
        updateNumberLockType(number, number.length() == 8);
    }

    public void updateNumberLockType(String number, boolean lockNewEnergy) {
        setNewEnergy(lockNewEnergy);
        inputView.setNumber(number);
        changed(false);
    }

    /** One key of the keyboard view: a character is added while the plate is not complete. */
    public void press(String key) {
        String number = inputView.getNumber();
        if (isCompleted(number)) {
            return;
        }
        inputView.setNumber(number + key);
        changed(true);
    }

    private void setNewEnergy(boolean newEnergy) {
        if (this.newEnergy != newEnergy) {
            this.newEnergy = newEnergy;
            if (lockTypeProxy != null) {
                lockTypeProxy.onNumberTypeChanged(newEnergy);
            }
        }
    }

    boolean isCompleted(String number) {
        return number.length() == 8 || (number.length() == 7 && !newEnergy);
    }

    private void changed(boolean byKey) {
        String number = inputView.getNumber();
        boolean completed = isCompleted(number);
        for (OnInputChangedListener l : new ArrayList<>(listeners)) {
            l.onChanged(number, completed);
        }
        if (completed && byKey) {
            for (OnInputChangedListener l : new ArrayList<>(listeners)) {
                l.onCompleted(number, true);
            }
        }
    }
}
