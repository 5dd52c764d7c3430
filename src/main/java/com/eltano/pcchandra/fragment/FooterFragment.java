/*
 * Bottom navigation bar with four tappable sections and a notification badge. onCreateView
 * inflates the footer layout, caches the badge TextView and wires each section to finish the
 * hosting activity and open another screen with a slide animation. Once the activity exists,
 * onActivityCreated reads the device's ANDROID_ID and the member id from the Singleton and calls
 * notificationcount. That method's response listener then shows the count in the badge or hides
 * it. Because onCreateView runs before onActivityCreated, the badge field is set before the
 * request is made.
 */
package com.eltano.pcchandra.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.HomeActivity;
import com.eltano.pcchandra.activity.MorePageActivity;
import com.eltano.pcchandra.activity.NotificationActivity;
import com.eltano.pcchandra.activity.VirtualTrialRoom;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class FooterFragment extends Fragment {
    private LinearLayout mLLHome, mLLVirtualTrialRoom, mLLNotification, mLLMore;
    /**
     * Badge for the unread count. It is bound in onCreateView and changed only by the
     * notificationcount listener.
     */
    private TextView tvnotificationcount;
    private Singleton singleton;

    public void notificationcount(String deviceInfo, String memberId) {
        // The parameters are concatenated directly after PCChandraUrl.sCountNotification with no
        // encoding. For example, memberId 42 and device abc give user_id=42&dev_id=abc.
        String countUrl = PCChandraUrl.sCountNotification + "user_id=" + memberId + "&dev_id=" + deviceInfo;
        new GetDataParser(getActivity(), countUrl, false, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jObj) {
                // A null response is ignored, and the badge keeps whatever state it had.
                if (jObj != null) {
                    try {
                        // All three keys are read before status is checked. A response missing msg
                        // or count therefore throws JSONException, which is only logged, even when
                        // status is "1".
                        String status = jObj.getString("status");
                        String status_msg = jObj.getString("msg");
                        String notification_count = jObj.getString("count");
                        if (status.equals("1")) {
                            // The count is compared as text. "0" hides the badge; any other
                            // string, such as "3", is shown exactly as received.
                            if (!notification_count.equals("0")) {
                                tvnotificationcount.setVisibility(View.VISIBLE);
                                tvnotificationcount.setText(notification_count);
                            } else {
                                tvnotificationcount.setVisibility(View.GONE);
                            }
                        } else {
                            // Any status other than "1" leaves the badge untouched and shows the
                            // server's message as a toast.
                            Toast.makeText(getActivity(), status_msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.footer, container, false);

        mLLHome = (LinearLayout) mView.findViewById(R.id.llhome);
        mLLVirtualTrialRoom = (LinearLayout) mView.findViewById(R.id.llvirtualtrialroom);
        mLLNotification = (LinearLayout) mView.findViewById(R.id.llnotification);
        mLLMore = (LinearLayout) mView.findViewById(R.id.llmore);
        tvnotificationcount = (TextView) mView.findViewById(R.id.tvnotificationcount);
        mLLMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every footer tab finishes the current activity before starting its target, so
                // the new screen replaces the old one instead of stacking on the back stack.
                getActivity().finish();
                startActivity(new Intent(getActivity(), MorePageActivity.class));
                // This is called right after startActivity so the slide pair applies to this
                // transition.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        mLLHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        mLLNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(new Intent(getActivity(), NotificationActivity.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        mLLVirtualTrialRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                startActivity(new Intent(getActivity(), VirtualTrialRoom.class));
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The badge request is made once per activity creation. onResume does not repeat it, so
        // the count stays as of that moment.
        singleton = Singleton.getInstance();
        // ANDROID_ID identifies the device to the count service, together with the logged-in
        // member id.
        notificationcount(Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID), singleton.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
