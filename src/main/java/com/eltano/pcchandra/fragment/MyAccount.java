/*
 * Account screen with two collapsible sections and a newsletter switch. onCreateView binds the
 * views, registers this fragment as click handler for the section headers and attaches a switch
 * listener. It then calls userProfile to fill name, phone, email and address from the server.
 * onClick toggles each section's visibility and arrow icon using the account and address flags.
 * The switch listener calls newsLetter only when the switch disagrees with notSubscribed.
 * userProfile sets that flag to match, so applying the profile's initial switch state never sends
 * a request.
 */
package com.eltano.pcchandra.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import com.eltano.pcchandra.R;
import com.eltano.pcchandra.customtext.Custom_Text_View_Myriadpro;
import com.eltano.pcchandra.model.Singleton;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccount extends Fragment implements View.OnClickListener {

    /**
     * When true, the account section is collapsed and the next tap on its header expands it.
     */
    private boolean account = true;
    /**
     * Same rule as account, applied to the address book section.
     */
    private boolean address = true;
    private boolean switchBtn = true;
    private LinearLayout llAcInformation, llAdressBook;
    private Custom_Text_View_Myriadpro acinformation, addressBook, tvUserName, tvMobileNum, tvEmail, tvAddress, newsLetter;
    Switch newsletterSwitch;
    LinearLayout accountLayout;
    /**
     * Holds "1" or "0" to match the switch. newsLetter reads it when building its URL, so it is
     * set before each call.
     */
    String newsletterValue;
    Singleton singleton;
    /**
     * True while the user is treated as unsubscribed. Comparing it with the switch decides whether
     * a change needs a request.
     */
    Boolean notSubscribed = true;

    private void newsLetter() {
        // Sends the switch value as val along with the user id. The response only drives a
        // Snackbar on accountLayout showing the server message, whatever the status.
        String newsLetterUrl = PCChandraUrl.sNewsletter + "user_id=" + singleton.getId() + "&val=" + newsletterValue;
        new GetDataParser(getActivity(), newsLetterUrl, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jObj) {
                try {
                    String status = jObj.getString("status");
                    String status_msg = jObj.getString("msg");
                    Snackbar snackbar = Snackbar.make(accountLayout, status_msg, Snackbar.LENGTH_LONG);
                    snackbar.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity. The newsLetter view also uses this listener but
        // matches neither branch, so tapping it changes nothing.
        if (view == acinformation) {
            // Expanding shows the panel with an up arrow, and collapsing hides it with a right
            // arrow. The flag flips on each tap, so taps alternate between the two.
            if (account) {
                llAcInformation.setVisibility(View.VISIBLE);
                acinformation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrowup, 0);
                account = false;
            } else {
                llAcInformation.setVisibility(View.GONE);
                acinformation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rightarrow, 0);
                account = true;
            }

        } else if (view == addressBook) {
            if (address) {
                llAdressBook.setVisibility(View.VISIBLE);
                addressBook.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrowup, 0);
                address = false;
            } else {
                llAdressBook.setVisibility(View.GONE);
                addressBook.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_rightarrow, 0);
                address = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_account, container, false);
        acinformation = (Custom_Text_View_Myriadpro) view.findViewById(R.id.acinformation);
        addressBook = (Custom_Text_View_Myriadpro) view.findViewById(R.id.addressBook);
        llAcInformation = (LinearLayout) view.findViewById(R.id.llAcInformation);
        llAdressBook = (LinearLayout) view.findViewById(R.id.llAdressBook);
        tvUserName = (Custom_Text_View_Myriadpro) view.findViewById(R.id.tvUserName);
        tvMobileNum = (Custom_Text_View_Myriadpro) view.findViewById(R.id.tvMobileNum);
        tvEmail = (Custom_Text_View_Myriadpro) view.findViewById(R.id.tvEmail);
        tvAddress = (Custom_Text_View_Myriadpro) view.findViewById(R.id.tvAddress);
        newsLetter = (Custom_Text_View_Myriadpro) view.findViewById(R.id.newsletter);
        newsletterSwitch = (Switch) view.findViewById(R.id.btnSwitch);
        accountLayout = (LinearLayout) view.findViewById(R.id.llAccount);
        singleton = Singleton.getInstance();
        acinformation.setOnClickListener(this);
        addressBook.setOnClickListener(this);
        newsLetter.setOnClickListener(this);
        newsletterSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Worked case: the profile says unsubscribed, so notSubscribed is true. Switching
                // on sets value "1", sends a request and makes the flag false. Switching off then
                // sets "0", sends a request and makes it true. A change that already matches the
                // flag sends nothing.
                if (newsletterSwitch.isChecked()) {
                    newsletterValue = "1";
                    if (notSubscribed) {
                        newsLetter();
                        notSubscribed = false;
                    }
                    notSubscribed = false;
                } else {
                    newsletterValue = "0";
                    if (!notSubscribed) {
                        newsLetter();
                        notSubscribed = true;
                    }
                    notSubscribed = true;
                }
            }
        });
        // The profile load starts after singleton is set, which userProfile needs for the user id.
        // It also starts after the switch listener is attached, so that listener sees the
        // profile's setChecked call.
        userProfile();
        return view;
    }

    public void userProfile() {
        String userProfileUrl = PCChandraUrl.sUserProfile + "user_id=" + singleton.getId();
        new GetDataParser(getActivity(), userProfileUrl, true, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject jObj) {
                try {
                    String status = jObj.getString("status");
                    String status_msg = jObj.getString("msg");
                    // Views are filled only when status is "1"; other statuses show the message as
                    // a toast. A missing key throws JSONException, which is logged and leaves the
                    // later views unset.
                    if (status.equals("1")) {
                        String newsletter_val = jObj.getString("newsletter");
                        tvUserName.setText(jObj.getString("fisrtname") + " " + jObj.getString("lastname"));
                        tvMobileNum.setText(jObj.getString("telephone"));
                        tvEmail.setText(jObj.getString("email"));
                        tvAddress.setText(jObj.getString("address1"));

                        // notSubscribed is cleared before setChecked(true) because the switch
                        // listener fires during that call. The listener then sees matching state
                        // and sends nothing.
                        if (newsletter_val.equals("1")) {
                            notSubscribed = false;
                            newsletterSwitch.setChecked(true);
                        } else {
                            newsletterSwitch.setChecked(false);
                        }

                    } else {
                        Toast.makeText(getActivity(), "" + status_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
