/*
 * Base screen that binds to SocketService when it is created and registers itself as the service's
 * single callback, so socket events reach whichever screen last bound or resumed. The first bind
 * after the service is created starts a reconnect. The handshake reply sets the shared
 * handshakeSuccess flag and starts heartbeats, and sendSocketMessage will not send until that flag
 * is set. Each request can arm a 90-second timer with a loading indicator, which subclasses cancel
 * or which expires on its own.
 */
package com.galvino.hardhittercharge.socket;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.login.LoginAct;
import com.galvino.hardhittercharge.socket.handler.SocketCallback;
import com.galvino.hardhittercharge.socket.message.SocketMessage;
import com.galvino.hardhittercharge.socket.message.response.HandshakeResponse;
import com.galvino.hardhittercharge.utils.LogUtil;
import com.galvino.hardhittercharge.utils.SPUtil;
import com.galvino.hardhittercharge.utils.ToastUtil;

public class SocketBaseActivity extends BaseActivity implements SocketCallback {

    public SocketService socketService;
    private ServiceConnection serviceConnection;
    private Intent serviceIntent;
    private SocketService.LocalBinder serviceBinder;
    /**
     * Static so it holds across screens: only the first screen to bind after SocketService is
     * created triggers a reconnect, and SocketService.onDestroy sets it back to true.
     */
    public static boolean firstConnect = true;
    /**
     * Shared by all screens; set by a reply with result 0, and cleared by a rejected reply, by
     * onHandshakeFailed or by service destruction.
     */
    public static boolean handshakeSuccess = false;

    /**
     * Keeps hideLoading from running twice when a cancel and the delayed timeout message race;
     * reset each time a timeout is scheduled.
     */
    private boolean timeoutHandled = false;

    /**
     * Created with no looper argument, so messages run on the thread that constructs the activity,
     * and hideLoading is called there.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100 && !timeoutHandled) {
                onHeartbeatTimeout();
            }
        }
    };


    /**
     * Hook for subclasses, called on the UI thread after an accepted handshake has started the
     * heartbeat.
     */
    protected void onHandshakeSuccess() {

    }

    /**
     * Hook for subclasses, called on each connection to the service, after this screen has been
     * registered as the callback.
     */
    protected void onServiceBound() {

    }

    {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                LogUtil.d("-----绑定服务成功--------");
                serviceBinder = (SocketService.LocalBinder) iBinder;
                // bind replaces the service's only callback with this screen, so events from then
                // on come here.
                socketService = serviceBinder.bind(SocketBaseActivity.this);
                if (firstConnect) {
                    socketService.reconnect();
                    firstConnect = false;
                }
                onServiceBound();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                LogUtil.d("---------取消绑定成功--------");
            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceIntent = new Intent(this, SocketService.class);
        LogUtil.d("-----开始绑定服务--------");
        // BIND_AUTO_CREATE creates the service if no other screen holds it; onServiceConnected
        // runs later on the main thread, so socketService stays null until then.
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
    }


    /**
     * Clears the service's callback so events reach no screen until one binds again; serviceBinder
     * is only set once onServiceConnected has run.
     */
    public void unbindSocket() {
        serviceBinder.bind(null);
        serviceBinder = null;
    }


    @Override
    public void onHandshakeFailed(int messageId) {


        // Marks the connection unusable, so the next sendSocketMessage reconnects instead of
        // writing.
        handshakeSuccess = false;
        LogUtil.d("------服务握手消息获取失败---");


    }

    @Override
    public void onMessageReceived(int messageId, final SocketMessage message) {
        LogUtil.d("接收服务消息" + Integer.toHexString(messageId) + "：" + message.toString());
    }

    @Override
    public void onHandshakeResponse(int messageId, final SocketMessage message) {
        // Called from the service's reader thread; the toast, the navigation and the subclass hook
        // need the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                HandshakeResponse handshake = (HandshakeResponse) message;
                LogUtil.d("----服务握手消息成功----" + handshake.toString());
                // Result 0 means accepted. Any other result uses the reason code to pick a
                // message, and reason 3 also clears the stored token and opens the login screen.
                if (handshake.getResult() == 0) {
                    handshakeSuccess = true;
                    socketService.startHeartbeat();
                    onHandshakeSuccess();
                } else {
                    handshakeSuccess = false;
                    switch (handshake.getReason()) {
                        case 1:
                            ToastUtil.getInstance().toast("不支持协议！");
                            break;
                        case 2:
                            ToastUtil.getInstance().toast("在其它地方接入！");
                            break;
                        case 3:
                            ToastUtil.getInstance().toast("您登录的账号已过期，请重新登录");
                            SPUtil.getInstance().clearToken();
                            LoginAct.actionStart(SocketBaseActivity.this);
                            break;
                        case 4:
                            ToastUtil.getInstance().toast("用户无权限！");
                            break;
                        default:
                            LogUtil.d("!!!!!!!!!!!!!!!!!!服务握手消息:不允许接入，握手失败!!!!!!!!!!!!!!!!!!1");
                            break;
                    }

                }
            }
        });

    }

    @Override
    public void onMessageFailed(int messageId) {
        LogUtil.d("接收服务消息 " + messageId + " 失败");
    }

    /**
     * Writes on a new thread because socket writes cannot run on the main thread. With no
     * successful handshake the message is dropped, not queued, and a reconnect starts. With
     * scheduleTimeout true the loading indicator shows until cancelHeartbeatTimeout or the
     * 90-second timeout hides it.
     */
    public void sendSocketMessage(boolean scheduleTimeout, final SocketMessage message) {
        LogUtil.d("是否握手成功：" + handshakeSuccess + "发送消息：" + message.toString());

        if (!handshakeSuccess) {
            socketService.reconnect();
            ToastUtil.getInstance().toast("握手初始化失败");
            return;
        }
        if (scheduleTimeout) {
            showLoading();
            scheduleHeartbeatTimeout();
        }
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                boolean sendSuccess = socketService.sendMessage(message);
                if (!sendSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().toast("消息发送失败");
                        }
                    });
                }

            }
        };


        new Thread(runnable).start();
    }


    public void scheduleHeartbeatTimeout() {
        // Hides the loading indicator if nothing cancels this within 90 seconds
        Message message = Message.obtain();
        message.what = 100;

        // Re-arms the guard so exactly one of the delayed message or a cancel hides the indicator.
        timeoutHandled = false;
        timeoutHandler.sendMessageDelayed(message, 90 * 1000);
    }

    /**
     * Acts only while a timeout is pending; removing message 100 stops the delayed handler from
     * firing after the cancel.
     */
    public void cancelHeartbeatTimeout() {
        if (!timeoutHandled) {
            timeoutHandled = true;
            hideLoading();
            timeoutHandler.removeMessages(100);
        }
    }

    public void onHeartbeatTimeout() {
        timeoutHandled = true;
        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the callback again when it returns to the front, since another
        // screen may have bound in the meantime.
        if (serviceBinder != null) {
            socketService = serviceBinder.bind(this);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a pending timeout so it cannot call hideLoading after the screen is gone.
        timeoutHandler.removeMessages(100);
        unbindService(serviceConnection);
        super.onDestroy();
        serviceIntent = null;
        serviceConnection = null;
    }
}
