/*
 * Builds the app's side navigation menu from fragment_sliding_menu and handles every tap inside
 * it. onCreateView binds the views and registers this fragment as the one click listener for all
 * of them. It also fills the profile header from the "USERDATA" and "USER" preference files.
 * onClick matches the tapped view by reference. The six category headers work as an accordion
 * where opening one closes the rest. Most links finish the host activity and open another screen,
 * usually Product_Listing with string extras. Logout asks for confirmation, signs out of the
 * recorded providers, clears both preference files and returns to SplashActivity.
 */
package com.eltano.pcchandra.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.activity.BarcodeScanActivity;
import com.eltano.pcchandra.activity.LoginActivity;
import com.eltano.pcchandra.activity.MorePageActivity;
import com.eltano.pcchandra.activity.PrivacyPolicyActivity;
import com.eltano.pcchandra.activity.Product_Listing;
import com.eltano.pcchandra.activity.SplashActivity;
import com.eltano.pcchandra.activity.StoreLocatorActivity;
import com.eltano.pcchandra.activity.TrackOrderActivity;
import com.eltano.pcchandra.activity.VirtualTrialRoom;
import com.eltano.pcchandra.customtext.Custom_Text_View_Myriadpro;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * The fragment is its own View.OnClickListener, so a single onClick serves every clickable view in
 * the menu. A view reaches onClick only if onCreateView passes it to setOnClickListener(this), so
 * a new link needs both a registration there and a matching branch in onClick.
 */
public class SlidingMenu extends Fragment implements View.OnClickListener {

    /**
     * Child containers that the category headers show and hide. Each one holds the links of one
     * group, and the header branches in onClick switch them between VISIBLE and GONE.
     */
    LinearLayout womenItems,menItems,kidsItems,diamondItems,goldItems,silverItems,coinItems,svItems;
    /**
     * The first six fields are accordion headers that carry a left plus or minus icon.
     * goldCoinLink and svCoinLink share the type but open Product_Listing directly when tapped, so
     * they toggle nothing.
     */
    Custom_Text_View_Myriadpro womenHeader,menHeader,kidsHeader,diamondHeader,goldHeader,silverHeader,goldCoinLink,svCoinLink;

    //Links for WOmen
    private TextView mLLwRings,llwearings,llwpendents,llwbracelets,llwnecklaces,llwnnosepin,tvwviewall;
    //Links for Men
    private TextView llmrings,llmcufflinks,llmbracelets,llmkada,llmchain,mllmviewall;
    //Links for Kids
    private TextView llkring,llkpendent,llkbracelets,llknecklaces,llkviewall;
    //Links for Diamond
    private TextView mTvDrings,mTvDearings,mTvDpendents,mTvDbracelets,mTvDviewall;
    //Links for Gold
    private TextView mTvGrings,mTvGearings,mTvGpendents,mTvGbracelets,mTvGNecklaces,mTvGNosePins,mTvGviewall;
    //Links for Sliver
    private TextView mTvSearings,mTvSpendents,mTvSbracelets,mTvSviewall;
    //Links for GOLD,SILVER
    private TextView mTvGold,mTvSliver;
    //Store Locator
    private TextView tvStoreLocator;
    //VIRTUALTRIALROOM
    private TextView tvVirtual;
    //qriocde
    private TextView tvqbarcode;
    //logout
    private String fbLogout;
    /**
     * Visible only when the "USER" preferences hold both a user id and an email, as decided in
     * onCreateView. Tapping it opens the logout confirmation dialog.
     */
    private TextView tvlogout;
    //profile_picture
    private ImageView iv_profile_picture;
    /**
     * After onCreateView exactly one of these two is visible, chosen by whether a user name is
     * stored. The name view leads to MorePageActivity and the guest view leads to LoginActivity.
     */
    private TextView tv_user_name,tv_guest_user;
    //track order
    private TextView mTvTrackOrder;

    /**
     * The text this view shows when the support row is tapped, trimmed, is the number handed to
     * makecall. Whatever the view shows at that moment is what gets dialed.
     */
    private TextView tvnumbers;
    /**
     * The whole support row is the click target, so a tap anywhere on it starts the dial.
     */
    private LinearLayout llcallsuuport;
    //Links for privacy Policy
    private TextView mTvPrivacyPolicy;

    /**
     * A value of true means the group is closed and its next tap opens it, while false means it is
     * open. All flags start true, so the first tap on any header opens it. Opening one group sets
     * the others back to true, so at most one of the six header flags is false at a time.
     */
    Boolean womenExpanded=true,menExpanded=true,kidsExpanded=true,diamondExpanded=true,goldExpanded=true,silverExpanded=true,coinExpanded=true,
    svExpanded=true;

    int counter=0;

    /**
     * inflate is called with attachToRoot false because the fragment manager adds the returned
     * view to container itself. Each findViewById must come before the setOnClickListener call on
     * the same field. An id the layout lacks yields null, and the listener call on it throws a
     * NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sliding_menu, container, false);
        llcallsuuport=(LinearLayout)view.findViewById(R.id.llcallsuuport);
        tvnumbers=(TextView)view.findViewById(R.id.tvnumbers);
        iv_profile_picture=(ImageView)view.findViewById(R.id.iv_profile_picture);
        womenHeader=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvWomen);
        menHeader=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvMen);
        kidsHeader=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvKids);
        diamondHeader=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvDiamond);
        goldHeader=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvGold);
        silverHeader=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvSilver);
        // goldCoinLink and mTvGold look up the same id, R.id.tvGoldCoin, so both fields refer to
        // one view object. svCoinLink and mTvSliver likewise share R.id.tvSvCoin. A tap on either
        // view is therefore matched by the goldCoinLink or svCoinLink test in onClick.
        goldCoinLink=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvGoldCoin);
        svCoinLink=(Custom_Text_View_Myriadpro)view.findViewById(R.id.tvSvCoin);
        tv_user_name=(TextView)view.findViewById(R.id.tv_user_name);
        tvVirtual=(TextView)view.findViewById(R.id.tvVirtual);
        tv_user_name=(TextView)view.findViewById(R.id.tv_user_name);
        tv_guest_user=(TextView)view.findViewById(R.id.tv_guest_user);
        tvqbarcode=(TextView)view.findViewById(R.id.tvqbarcode);
        tvlogout=(TextView)view.findViewById(R.id.tvlogout);
        // These containers are what the header taps show and hide. Their visibility when the menu
        // first appears comes from the layout, not from this method.
        womenItems=(LinearLayout)view.findViewById(R.id.llwomenItem);
        menItems=(LinearLayout)view.findViewById(R.id.llMenItem);
        kidsItems=(LinearLayout)view.findViewById(R.id.kidsItem);
        diamondItems=(LinearLayout)view.findViewById(R.id.diamondItem);
        goldItems=(LinearLayout)view.findViewById(R.id.goldItem);
        silverItems=(LinearLayout)view.findViewById(R.id.silverItem);
        coinItems=(LinearLayout)view.findViewById(R.id.coinItem);
        svItems=(LinearLayout)view.findViewById(R.id.svItem);
        mTvPrivacyPolicy=(TextView)view.findViewById(R.id.tvprivacypolicy);
        //women
        mLLwRings=(TextView)view.findViewById(R.id.llwrings);
        llwearings=(TextView)view.findViewById(R.id.llwearings);
        llwpendents=(TextView)view.findViewById(R.id.llwpendents);
        llwbracelets=(TextView)view.findViewById(R.id.llwbracelets);
        llwnecklaces=(TextView)view.findViewById(R.id.llwnecklaces);
        llwnnosepin=(TextView)view.findViewById(R.id.llwnnosepin);
        tvwviewall=(TextView)view.findViewById(R.id.tvwviewall);
        //men
        llmrings=(TextView)view.findViewById(R.id.llmrings);
        llmcufflinks=(TextView)view.findViewById(R.id.llmcufflinks);
        llmbracelets=(TextView)view.findViewById(R.id.llmbracelets);
        llmkada=(TextView)view.findViewById(R.id.llmkada);
        llmchain=(TextView)view.findViewById(R.id.llmchain);
        mllmviewall=(TextView)view.findViewById(R.id.llMviewall);
        //kids
        llkring=(TextView)view.findViewById(R.id.llkring);
        llkpendent=(TextView)view.findViewById(R.id.llkpendent);
        llkbracelets=(TextView)view.findViewById(R.id.llkBracelets);
        llknecklaces=(TextView)view.findViewById(R.id.llkNecklaces);
        llkviewall=(TextView)view.findViewById(R.id.llkViewall);
        //Diamond
        mTvDrings=(TextView)view.findViewById(R.id.tvdrings);
        mTvDearings=(TextView)view.findViewById(R.id.tvdearings);
        mTvDpendents=(TextView)view.findViewById(R.id.tvdpendents);
        mTvDbracelets=(TextView)view.findViewById(R.id.tvdbracelets);
        mTvDviewall=(TextView)view.findViewById(R.id.tvdviewall);
        //Gold
        mTvGrings=(TextView)view.findViewById(R.id.tvGrings);
        mTvGearings=(TextView)view.findViewById(R.id.tvGearrings);
        mTvGpendents=(TextView)view.findViewById(R.id.tvGpendents);
        mTvGbracelets=(TextView)view.findViewById(R.id.tvGbracelets);
        mTvGNecklaces=(TextView)view.findViewById(R.id.tvGnacklaces);
        mTvGNosePins=(TextView)view.findViewById(R.id.tvGnosepins);
        mTvGviewall=(TextView)view.findViewById(R.id.tvGviewall);
        //Silver
        mTvSearings=(TextView)view.findViewById(R.id.tvsrings);
        mTvSpendents=(TextView)view.findViewById(R.id.tvspendents);
        mTvSbracelets=(TextView)view.findViewById(R.id.tvsbracelets);
        mTvSviewall=(TextView)view.findViewById(R.id.tvsviewall);
        //Coin
        mTvGold=(TextView)view.findViewById(R.id.tvGoldCoin);
        mTvSliver=(TextView)view.findViewById(R.id.tvSvCoin);
        //Store Locator
        tvStoreLocator=(TextView)view.findViewById(R.id.tvStoreLocator);
        //Track Order
        mTvTrackOrder=(TextView)view.findViewById(R.id.tvtrackorder);
        //onClick Listener
        mTvGold.setOnClickListener(this);
        mTvSliver.setOnClickListener(this);

        mTvSearings.setOnClickListener(this);
        mTvSpendents.setOnClickListener(this);
        mTvSbracelets.setOnClickListener(this);
        mTvSviewall.setOnClickListener(this);

        mTvGrings.setOnClickListener(this);
        mTvGearings.setOnClickListener(this);
        mTvGpendents.setOnClickListener(this);
        mTvGbracelets.setOnClickListener(this);
        mTvGNecklaces.setOnClickListener(this);
        mTvGNosePins.setOnClickListener(this);
        mTvGviewall.setOnClickListener(this);

        mTvDrings.setOnClickListener(this);
        mTvDearings.setOnClickListener(this);
        mTvDpendents.setOnClickListener(this);
        mTvDbracelets.setOnClickListener(this);
        mTvDviewall.setOnClickListener(this);


        llkring.setOnClickListener(this);
        llkpendent.setOnClickListener(this);
        llkbracelets.setOnClickListener(this);
        llknecklaces.setOnClickListener(this);
        llkviewall.setOnClickListener(this);

        mLLwRings.setOnClickListener(this);
        llwearings.setOnClickListener(this);
        llwpendents.setOnClickListener(this);
        llwbracelets.setOnClickListener(this);
        llwnecklaces.setOnClickListener(this);
        llwnnosepin.setOnClickListener(this);
        tvwviewall.setOnClickListener(this);

        llmrings.setOnClickListener(this);
        llmcufflinks.setOnClickListener(this);
        llmbracelets.setOnClickListener(this);
        llmkada.setOnClickListener(this);
        llmchain.setOnClickListener(this);
        mllmviewall.setOnClickListener(this);

        // Header taps are handled before any link in onClick, because the header comparisons come
        // first in its if-else chain.
        womenHeader.setOnClickListener(this);
        menHeader.setOnClickListener(this);
        kidsHeader.setOnClickListener(this);
        diamondHeader.setOnClickListener(this);
        goldHeader.setOnClickListener(this);
        silverHeader.setOnClickListener(this);
        goldCoinLink.setOnClickListener(this);
        svCoinLink.setOnClickListener(this);

        //Listener For Privacy Policy
        mTvPrivacyPolicy.setOnClickListener(this);
        //Tracker order
        mTvTrackOrder.setOnClickListener(this);
        llcallsuuport.setOnClickListener(this);
        //StoreLocator
        tvStoreLocator.setOnClickListener(this);
        tvVirtual.setOnClickListener(this);
        //guest
        tv_guest_user.setOnClickListener(this);
        // Both profile views get the listener even though only one of them is visible, so the
        // handler that fires follows whichever view onCreateView made visible.
        tv_user_name.setOnClickListener(this);
        tvqbarcode.setOnClickListener(this);
        tvlogout.setOnClickListener(this);
        // "USERDATA" holds the display name and photo, while "USER" holds the login id, email and
        // provider keys read on logout.
        SharedPreferences userDataPrefs=getActivity().getSharedPreferences("USERDATA",Context.MODE_PRIVATE);
        String photo=userDataPrefs.getString("userphoto","");
        String getusername=userDataPrefs.getString("username","");

        SharedPreferences userPrefs=getActivity().getSharedPreferences("USER",Context.MODE_PRIVATE);
        String id=userPrefs.getString("userid","");
        String useremail=userPrefs.getString("useremail","");
        // The logout entry needs both values. For example, an id of "42" with an empty email still
        // hides it, because either empty string makes the condition true and sets GONE.
        if (id.equals("") || useremail.equals("")){
            tvlogout.setVisibility(View.GONE);
        }
        else
        {

            tvlogout.setVisibility(View.VISIBLE);
        }
        // The request is built in one of two ways below, and then error and into are applied once
        // to whichever was chosen.
        RequestCreator requestCreator;
        if (!photo.equals(""))
        {
            // With a photo URL, MemoryPolicy.NO_CACHE and NetworkPolicy.NO_CACHE make Picasso skip
            // its memory and disk cache lookups. Each time the menu view is built, the photo is
            // therefore fetched again, so a new image stored at the same URL shows up.
            requestCreator = Picasso.with(getActivity()).load(photo).placeholder(R.drawable.profile).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE);
        }else
        {
            // Without a URL, the profile drawable itself is loaded, so the header shows the same
            // image that serves as the placeholder.
            requestCreator = Picasso.with(getActivity()).load(R.drawable.profile).placeholder(R.drawable.profile);
        }
        // into starts an asynchronous load while the ImageView shows the placeholder. If the URL
        // fails to load, error swaps in the same profile drawable, so the header never ends up
        // blank.
        requestCreator.error(R.drawable.profile).into(iv_profile_picture);
        // A non-empty stored name shows the name view with that text and hides the guest label. An
        // empty name does the reverse, and neither case sets the name text.
        if (!getusername.equals(""))
        {
            tv_guest_user.setVisibility(View.GONE);
            tv_user_name.setVisibility(View.VISIBLE);
            tv_user_name.setText(getusername);

        }else
        {
            tv_guest_user.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.GONE);

        }


        return  view;
    }

    /**
     * Each branch compares the tapped view with a field using ==, which is reference identity, and
     * the first match wins. A view that matches no branch falls through the whole chain and
     * nothing happens. iTap starts as null and is assigned only inside the branches that open a
     * screen.
     */
    @Override
    public void onClick(View v) {
        Intent iTap = null;

        // Accordion trace. Tapping women while its flag is true shows its container with the minus
        // icon, hides the other five with plus icons and sets their flags true. Tapping men next
        // opens men and closes women the same way. Tapping men once more finds its flag false,
        // hides its container and sets the flag back to true.
        if (v == womenHeader)
        {
            if (womenExpanded)
            {
                womenItems.setVisibility(View.VISIBLE);
                menItems.setVisibility(View.GONE);
                kidsItems.setVisibility(View.GONE);
                diamondItems.setVisibility(View.GONE);
                goldItems.setVisibility(View.GONE);
                silverItems.setVisibility(View.GONE);
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                // resources, where 0 means none, so only a left icon is set. ic_substract marks
                // the open group and ic_add marks the closed ones.
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_substract, 0, 0, 0);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);

                // Resetting the other flags keeps each flag in step with the container hidden just
                // above. Without the reset, a group closed this way would keep false. Its next tap
                // would then take the collapse path, hide an already hidden container, and need a
                // second tap to open.
                womenExpanded=false;
                menExpanded=true;
                kidsExpanded=true;
                diamondExpanded=true;
                goldExpanded=true;
                silverExpanded=true;
            }else
            if (!womenExpanded)
            {
                // Collapsing hides only this group and restores its plus icon. No other container
                // or flag changes.
                womenItems.setVisibility(View.GONE);
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                womenExpanded=true;
            }
        }
        else if (v == menHeader)
        {
            if (menExpanded)
            {
                // Here the flag is updated before the views rather than after. Nothing reads the
                // flag within the branch, so the order has no effect.
                menExpanded=false;
                menItems.setVisibility(View.VISIBLE);
                womenItems.setVisibility(View.GONE);
                kidsItems.setVisibility(View.GONE);
                diamondItems.setVisibility(View.GONE);
                goldItems.setVisibility(View.GONE);
                silverItems.setVisibility(View.GONE);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_substract, 0, 0, 0);
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);

                womenExpanded=true;
                kidsExpanded=true;
                diamondExpanded=true;
                goldExpanded=true;
                silverExpanded=true;

            }else
            if (!menExpanded)
            {
                menExpanded=true;
                menItems.setVisibility(View.GONE);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            }
        }
        else if (v == kidsHeader)
        {
            // The kids header repeats the same open-or-collapse steps, with the kids container as
            // the one shown.
            if (kidsExpanded)
            {
                kidsExpanded=false;
                kidsItems.setVisibility(View.VISIBLE);
                menItems.setVisibility(View.GONE);
                womenItems.setVisibility(View.GONE);
                diamondItems.setVisibility(View.GONE);
                goldItems.setVisibility(View.GONE);
                silverItems.setVisibility(View.GONE);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_substract, 0, 0, 0);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);

                womenExpanded=true;
                menExpanded=true;
                diamondExpanded=true;
                goldExpanded=true;
                silverExpanded=true;

            }else
            if (!kidsExpanded)
            {
                kidsExpanded=true;
                kidsItems.setVisibility(View.GONE);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            }
        }
        else if (v == diamondHeader)
        {

            // The diamond header follows the same accordion steps as the headers above it.
            if (diamondExpanded)
            {
                diamondExpanded=false;
                diamondItems.setVisibility(View.VISIBLE);
                kidsItems.setVisibility(View.GONE);
                menItems.setVisibility(View.GONE);
                womenItems.setVisibility(View.GONE);
                goldItems.setVisibility(View.GONE);
                silverItems.setVisibility(View.GONE);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_substract, 0, 0, 0);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);

                womenExpanded=true;
                menExpanded=true;
                kidsExpanded=true;
                goldExpanded=true;
                silverExpanded=true;

            }else
            if (!diamondExpanded)
            {
                diamondExpanded=true;
                diamondItems.setVisibility(View.GONE);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            }

        }
        else if (v == goldHeader)
        {
            // The gold header follows the same steps and hides the other five groups when it
            // opens.
            if (goldExpanded)
            {
                goldExpanded=false;
                goldItems.setVisibility(View.VISIBLE);
                diamondItems.setVisibility(View.GONE);
                kidsItems.setVisibility(View.GONE);
                menItems.setVisibility(View.GONE);
                womenItems.setVisibility(View.GONE);
                silverItems.setVisibility(View.GONE);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_substract, 0, 0, 0);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);

                womenExpanded=true;
                menExpanded=true;
                kidsExpanded=true;
                diamondExpanded=true;
                silverExpanded=true;

            }else
            if (!goldExpanded)
            {
                goldExpanded=true;
                goldItems.setVisibility(View.GONE);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            }

        }
        else if (v == silverHeader)
        {
            // The silver header is the last of the six accordion headers and uses the same steps.
            if (silverExpanded)
            {
                silverExpanded=false;
                silverItems.setVisibility(View.VISIBLE);
                goldItems.setVisibility(View.GONE);
                diamondItems.setVisibility(View.GONE);
                kidsItems.setVisibility(View.GONE);
                menItems.setVisibility(View.GONE);
                womenItems.setVisibility(View.GONE);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_substract, 0, 0, 0);
                goldHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                diamondHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                kidsHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                menHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                womenHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);

                womenExpanded=true;
                menExpanded=true;
                kidsExpanded=true;
                diamondExpanded=true;
                goldExpanded=true;

            }else
            if (!silverExpanded)
            {
                silverExpanded=true;
                silverItems.setVisibility(View.GONE);
                silverHeader.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
            }

        }
        else
        if (v==goldCoinLink)
        {
            // finish only marks the host activity to close, so getActivity still returns it within
            // this call. That lets the Intent and the transition below use it. Because the host is
            // finished, pressing Back from the opened screen does not return to it.
            getActivity().finish();
            // The TYPE extra is put as a String, not an int, so the receiving screen gets the text
            // as it is written here. There is no GENDER extra on this link.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","7");
            startActivity(iTap);
            // overridePendingTransition placed right after startActivity applies to this
            // transition, sliding the new screen in from the right while the old one slides out to
            // the left.
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else
        if (v==svCoinLink)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","8");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else
        if (v==mTvPrivacyPolicy)
        {
            getActivity().finish();
            // Unlike the catalogue links, this Intent carries no extras.
            iTap=new Intent(getActivity(), PrivacyPolicyActivity.class);
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }


        else if (v==mLLwRings)
        {
            getActivity().finish();
            // TYPE is one String holding a comma-separated list of codes. Nothing here splits or
            // checks it, and the receiving screen gets it unchanged along with GENDER "1".
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","16,30");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llwearings)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","15,23,29");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llwbracelets)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","11,22,21,28");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llwpendents)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","9,18");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        else if (v==llwnecklaces)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","19");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llwnnosepin)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==tvwviewall)
        {
            getActivity().finish();
            // View-all passes a longer comma-separated TYPE list in the same single String with
            // the same GENDER.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","1").putExtra("TYPE","16,30,15,23,29,9,18,11,22,19,17");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }



        //Men
        else if (v==llmrings)
        {
            getActivity().finish();
            // Men links reuse the same format as the women links, changing only GENDER to "2" and
            // using their own TYPE lists.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","2").putExtra("TYPE","16,30");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llmbracelets)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","2").putExtra("TYPE","11,22");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llmcufflinks)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","2").putExtra("TYPE","25");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llmkada)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","2").putExtra("TYPE","24");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mllmviewall)
        {
            getActivity().finish();
            // View-all for men sends its longer list under GENDER "2".
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","2").putExtra("TYPE","16,30,11,22,25,24,26,27,31");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        //kids
        else if (v==llkring)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","3").putExtra("TYPE","");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llkbracelets)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","3").putExtra("TYPE","");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llknecklaces)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","3").putExtra("TYPE","");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llkpendent)
        {
            getActivity().finish();
            // Kids links send GENDER "3". Several of them share the same TYPE value and so open
            // the same listing.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","3").putExtra("TYPE","9,18");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==llkviewall)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("GENDER","3").putExtra("TYPE","9,18,20");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        //Diamond
        else if (v==mTvDrings)
        {
            getActivity().finish();
            // With no GENDER extra, the diamond, gold and silver links differ only in their TYPE
            // value.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","30");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvDearings)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","29");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvDpendents)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","9");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvDbracelets)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvDviewall)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","30,29,9");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        //Gold
        else if (v==mTvGrings)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","16");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvGearings)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","23");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvGpendents)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","20");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvGbracelets)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","22");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvGNecklaces)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","19");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvGNosePins)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","21");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        else if (v==mTvGviewall)
        {
            getActivity().finish();
            // Gold view-all sends its list as one comma-separated String, like the other view-all
            // links.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","16,23,19,20,22,21,12");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        //Silver
        else if (v==mTvSearings)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","15");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvSpendents)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","18");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvSbracelets)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","11");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==mTvSviewall)
        {
            getActivity().finish();
            // Silver view-all follows the same single-String format.
            iTap=new Intent(getActivity(), Product_Listing.class).putExtra("TYPE","15,18,11,10,17");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v == mTvTrackOrder)
        {
            getActivity().finish();
            // TYPEMODE "VIEWORDER" is the only extra sent to the tracking screen.
            iTap=new Intent(getActivity(),TrackOrderActivity.class).putExtra("TYPEMODE","VIEWORDER");
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        else if (v == llcallsuuport)
        {
            // trim removes leading and trailing spaces so they do not enter the tel URI. This
            // branch does not finish the host activity, so the menu is still there after the
            // dialer closes.
            String calltxt = tvnumbers.getText().toString().trim();
            makecall(calltxt);
        }
        else if (v==tvStoreLocator)
        {
            getActivity().finish();
            // The store locator, virtual trial room, login, more page and barcode branches all
            // finish the host, start the target with no extras and use the forward slide.
            iTap=new Intent(getActivity(), StoreLocatorActivity.class);
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
        else if (v==tvVirtual)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), VirtualTrialRoom.class);
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else if (v==tv_guest_user)
        {
            // This branch is reachable only when no user name is stored, because only then is the
            // guest view visible.
            getActivity().finish();
            iTap=new Intent(getActivity(), LoginActivity.class);
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else if (v==tv_user_name)
        {
            // This branch is reachable only when a user name is stored and shown.
            getActivity().finish();
            iTap=new Intent(getActivity(), MorePageActivity.class);
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else if (v==tvqbarcode)
        {
            getActivity().finish();
            iTap=new Intent(getActivity(), BarcodeScanActivity.class);
            startActivity(iTap);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }else if (v==tvlogout)
        {
            // Building the dialog changes nothing. Preferences are cleared only in the OK handler.
            // setCancelable(true) lets Back or an outside tap close the dialog with the user still
            // logged in.
            AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
            builder.setCancelable(true);
            builder.setMessage(getResources().getString(R.string.logoutmsg));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "USER" is opened twice here, as userPrefs and loginPrefs. Both handles refer to
                    // the same preferences file, so clearing either one empties it.
                    SharedPreferences userPrefs=getActivity().getSharedPreferences("USER",Context.MODE_PRIVATE);
                    SharedPreferences userDataPrefs=getActivity().getSharedPreferences("USERDATA",Context.MODE_PRIVATE);
                    SharedPreferences loginPrefs=getActivity().getSharedPreferences("USER",Context.MODE_PRIVATE);
                    // The provider keys must be read before the clear calls below. Reading them
                    // afterwards would return "", and neither sign-out would run.
                    String type=loginPrefs.getString("USERTYPE","");
                    String gplusFlag=loginPrefs.getString("USERGPLUS","");


                    // Both tests use equalsIgnoreCase, so a stored "FB" or "GPlus" also matches.
                    // They are separate ifs, not else-if, so a user with both values recorded is
                    // signed out of both.
                    if (type.equalsIgnoreCase("fb"))
                    {
                        LoginManager.getInstance().logOut();
                    }
                    if (gplusFlag.equalsIgnoreCase("gplus"))
                    {
                        LoginActivity.logoutfromgplus();
                    }


                    // apply updates the in-memory values at once and writes to disk in the
                    // background. The activity started below therefore reads empty preferences
                    // even if the write has not finished.
                    userPrefs.edit().clear().apply();
                    userDataPrefs.edit().clear().apply();
                    loginPrefs.edit().clear().apply();

                    // The host is finished and SplashActivity started, with the reverse slide from
                    // the left to mark a move back rather than forward.
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), SplashActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog and leaves every preference and sign-in as it
                    // was.
                    dialog.dismiss();
                }
            });
            // show returns at once, so onClick ends here. The user's choice is handled later by
            // one of the two button listeners.
            builder.show();
        }

    }

    /**
     * Takes the number string exactly as the caller passes it. The only caller is the support-row
     * branch, which supplies the trimmed support text.
     */
    private void makecall(String calltxt) {
        // Uri.fromParts encodes the number as the scheme-specific part. ACTION_DIAL opens the
        // dialer with the number filled in and does not place the call itself, so it needs no
        // permission.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",calltxt,null));
        startActivity(callIntent);
    }
}
