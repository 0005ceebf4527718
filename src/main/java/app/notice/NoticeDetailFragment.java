/*
 * Shows a single notice, taking its date and text from the AppConfig singleton each time the view
 * is created, not from fragment arguments.
 */
package app.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.reseller.core.data.model.AppConfig;

import com.welvario.reseller.R;

public class NoticeDetailFragment extends Fragment {

    public TextView detailsText;
    public TextView dateText;


    public AppConfig noticeSource;

    public View rootView;



    public NoticeDetailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.notification_frament, container, false);

        ImageView image=rootView.findViewById(R.id.imagenotification);

        detailsText = rootView.findViewById(R.id.notificationdetails);
        dateText = rootView.findViewById(R.id.notificationdate);

        // Values are read once here, so a later change in AppConfig only shows after the view is
        // recreated.
        noticeSource = AppConfig.getInstance();
        dateText.setText(noticeSource.getApp_noticedate());
        // If AppConfig returns null for either value, the TextView simply shows nothing.
        detailsText.setText(noticeSource.getNoticetext());

        return rootView;
    }

}
