/*
 * Shows a completed booking. It reads the serializable book_suc_info argument and writes the
 * station name, gun number, system name and charge id into the layout's text views, adding fixed
 * suffixes to the gun and system.
 */
package com.galvino.hardhittercharge.personinfo.stabook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseFragment;
import com.galvino.hardhittercharge.socket.message.response.BookResponse;

/**
 * 预约成功页（由 CommonAct 承载）：显示参数 book_suc_info 中的预约。
 */
public class BookSuccessAct extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_book_success, container, false);
        initHeadLay("预 约 成 功");
        // The argument must be present; a missing one leaves book null, and the first getter call
        // throws.
        BookResponse book = (BookResponse) getArguments().getSerializable("book_suc_info");
        ((TextView) rootView.findViewById(R.id.has_book_sta_name)).setText(book.getStationName());
        ((TextView) rootView.findViewById(R.id.has_book_sta_gun)).setText(book.getGunNo() + "号充电枪");
        ((TextView) rootView.findViewById(R.id.has_book_sta_system)).setText(book.getSystemName() + "充电系统");
        ((TextView) rootView.findViewById(R.id.has_book_sta_charge_id)).setText(book.getChargeId());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
