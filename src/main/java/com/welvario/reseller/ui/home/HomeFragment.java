/*
 * Builds the home screen: onCreateView inflates the layout, binds each card view to this fragment
 * as its click listener, and reads shared state from the AppConfig, UserSession and RequestManager
 * singletons. The installed version name is compared with the configured one first. A mismatch
 * opens a blocking update dialog, while a match leads to the identity check and a one-time notice.
 * A slider is then filled with up to five configured image URLs. Taps go through onClick, which
 * loads another fragment via the navigator held by RequestManager, opens a choice dialog, opens a
 * web link or shows a toast.
 */
package com.welvario.reseller.ui.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.reseller.core.data.model.AppConfig;
import app.reseller.core.data.model.RequestManager;
import app.reseller.core.data.model.UserSession;
import b.b.a.n.a.FragmentNavigator;
import b.b.a.n.b.DialogUtils;
import b.b.a.o.b.SupportFragment;
import b.b.a.o.c.AddMoneyFragment;
import b.b.a.o.g.GlobalRechargeFragment;
import b.b.a.o.h.BankChoiceListener;
import b.b.a.o.h.BillpayChoiceListener;
import b.b.a.o.h.ExitDialogListener;
import b.b.a.o.h.HomeViewModel;
import b.b.a.o.h.ImageSliderAdapter;
import b.b.a.o.h.NidDialogListener;
import b.b.a.o.h.OperatorChoiceListener;
import b.b.a.o.h.PrepaidChoiceListener;
import b.b.a.o.h.UpdateDialogListener;
import app.notice.NoticeDetailFragment;
import app.notice.NoticeListFragment;
import b.b.a.o.n.FlexiloadFragment;
import b.b.a.o.q.SendMoneyFragment;
import b.b.a.o.t.BankTransactionFragment;
import b.b.a.o.t.TransactionFragment;

import com.welvario.reseller.MainActivity;
import com.welvario.reseller.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so one onClick dispatches all twenty cards by view id.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * All card fields are looked up in onCreateView and stay null until it runs.
     */
    public CardView flexiloadCard, offerLogoCard, bkashCard, rocketCard, nagadCard, ucashCard, mcashCard, smsCard, newsCard, billpayCard, global_recharge;
    public CardView PrepaidCardCard, BankingCard, SupportCard, NewNotificationCard, addmoney,sendMoney, shoppingaddress, Transaction, TransactionBank;
    public AppConfig appConfig;
    /**
     * Taken from RequestManager and cast to MainActivity in onClick, so the registered navigator
     * must be a MainActivity or every navigation tap throws ClassCastException.
     */
    public FragmentNavigator navigator;
    public RequestManager requestManager;
    public SliderView imageSlider;
    /**
     * Belongs to this fragment instance and is filled only while empty, so a second onCreateView
     * on the same instance skips the slider setup block.
     */
    public List<String> imageUrls = new ArrayList<>();
    public UserSession userSession;
    public TextView runningText;
    /**
     * Kept so later code can reach the inflated layout after onCreateView returns.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        userSession = UserSession.getInstance();
        appConfig = AppConfig.getInstance();
        runningText = rootView.findViewById(R.id.noticeRunning);
        // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll without the
        // view holding focus.
        runningText.setSelected(true);
        bkashCard = rootView.findViewById(R.id.Bkash);
        rocketCard = rootView.findViewById(R.id.Rocket);
        ucashCard = rootView.findViewById(R.id.Ucash);
        mcashCard = rootView.findViewById(R.id.Mcash);
        nagadCard = rootView.findViewById(R.id.Nagad);
        billpayCard = rootView.findViewById(R.id.BIllpay);
        // The running notice text comes straight from the shared AppConfig.
        runningText.setText(appConfig.getApp_runningnotice());
        global_recharge = rootView.findViewById(R.id.global_recharge);
        PrepaidCardCard = rootView.findViewById(R.id.PrepaidCard);
        offerLogoCard = rootView.findViewById(R.id.Offer_logo);
        BankingCard = rootView.findViewById(R.id.Bankingn);
        flexiloadCard = rootView.findViewById(R.id.Flexiload);
        SupportCard = rootView.findViewById(R.id.support_logo);
        NewNotificationCard = rootView.findViewById(R.id.newnotification_logo);
        sendMoney = rootView.findViewById(R.id.sendmoney_logo);
        shoppingaddress = rootView.findViewById(R.id.Shopping);
        addmoney = rootView.findViewById(R.id.addMoney);
        Transaction = rootView.findViewById(R.id.Transaction);
        TransactionBank = rootView.findViewById(R.id.TransactionBank);
        addmoney.setOnClickListener(this);
        Transaction.setOnClickListener(this);
        TransactionBank.setOnClickListener(this);
        sendMoney.setOnClickListener(this);
        SupportCard.setOnClickListener(this);
        NewNotificationCard.setOnClickListener(this);
        shoppingaddress.setOnClickListener(this);
        smsCard = rootView.findViewById(R.id.Sms);
        requestManager = RequestManager.getMyinstance();
        newsCard = rootView.findViewById(R.id.News);
        flexiloadCard.setOnClickListener(this);
        offerLogoCard.setOnClickListener(this);
        bkashCard.setOnClickListener(this);
        rocketCard.setOnClickListener(this);
        ucashCard.setOnClickListener(this);
        mcashCard.setOnClickListener(this);
        nagadCard.setOnClickListener(this);
        billpayCard.setOnClickListener(this);
        global_recharge.setOnClickListener(this);
        PrepaidCardCard.setOnClickListener(this);
        BankingCard.setOnClickListener(this);
        smsCard.setOnClickListener(this);
        newsCard.setOnClickListener(this);
        // Fetched after the listeners are attached, which is fine because no click can be
        // delivered before onCreateView returns.
        navigator = requestManager.getMyinterface();
        String versionName = "";

        try {
            // Flag 0 asks for basic package info only, which already includes versionName.
            PackageInfo pInfo = requireActivity().getPackageManager().getPackageInfo(requireActivity().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.d("MyApp", "PackageManager Catch : " + e.toString());
        }

        // Exact string equality: a configured "2.1" against an installed "2.1.0" counts as a
        // mismatch and shows the update dialog. On a mismatch the NID check and notice are both
        // skipped.
        if (!appConfig.getApp_version().equals(versionName)) {
            // Not cancelable, so only the Exit or Update button can close it; both listeners
            // receive this fragment.
            new AlertDialog.Builder(requireActivity())
                    .setTitle("UPDATE NEEDED!!")
                    .setMessage("New Version Available On play Store. Please Update Your App First")
                    .setNegativeButton("Exit!!", new ExitDialogListener(this))
                    .setPositiveButton("Update", new UpdateDialogListener(this))
                    .setCancelable(false)
                    .show();
        } else {
            // Compared as a string, so only the exact value "0" triggers the blocking dialog,
            // whose only button is handled by NidDialogListener.
            if (userSession.getNid().equals("0")) {
                new AlertDialog.Builder(requireActivity())
                        .setTitle("সতর্কতা!")
                        .setMessage(
                                getString(R.string.app_name) + " \u09ac\u09cd\u09af\u09ac\u09b9\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u099c\u09a8\u09cd\u09af \u0986\u09aa\u09a8\u09be\u09b0 \u099c\u09be\u09a4\u09c0\u09df \u09aa\u09b0\u09bf\u099a\u09df \u09aa\u09a4\u09cd\u09b0 \u09a6\u09bf\u09df\u09c7 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a4\u09c7 \u09b9\u09ac\u09c7\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0986\u09aa\u09a8\u09be\u09b0 \u09aa\u09b0\u09bf\u099a\u09df \u09aa\u09a4\u09cd\u09b0\u09c7\u09b0 \u099b\u09ac\u09bf \u09a4\u09c1\u09b2\u09c7 \u0986\u0987\u09a1\u09bf \u09ad\u09c7\u09b0\u09bf\u09ab\u09be\u0987 \u0995\u09b0\u09c7 \u09a8\u09bf\u09a8!"
                        )
                        .setNegativeButton("ভেরিফাই", new NidDialogListener(this))
                        .setCancelable(false)
                        .show();
            }
            // The flag is cleared right after showing, and AppConfig is a singleton, so the notice
            // appears once per process even if this fragment is recreated.
            if (appConfig.getNoticetext() != null && appConfig.isIstoshow()) {
                DialogUtils.msg(requireActivity(), appConfig.getNoticetext(), "NOTICE !!!");
                appConfig.setIstoshow(false);
            }
        }

        imageSlider = rootView.findViewById(R.id.imageSlider);

        // Null slides are skipped and order is kept. For example, with slides two and four null,
        // the list holds three URLs in the order one, three, five.
        if (imageUrls.size() == 0) {
            if (appConfig.getApp_slideone() != null)
                imageUrls.add(appConfig.getApp_slideone());

            if (appConfig.getApp_slidetwo() != null)
                imageUrls.add(appConfig.getApp_slidetwo());

            if (appConfig.getApp_slidethree() != null)
                imageUrls.add(appConfig.getApp_slidethree());

            if (appConfig.getApp_slidefour() != null)
                imageUrls.add(appConfig.getApp_slidefour());

            if (appConfig.getApp_slidefive() != null)
                imageUrls.add(appConfig.getApp_slidefive());

            // Create an instance of ImageSliderAdapter with the context and list of image URLs
            ImageSliderAdapter adapter = new ImageSliderAdapter(requireActivity(), imageUrls);
            // The adapter receives the list after it is filled, so the slider shows only the
            // non-null URLs.
            imageSlider.setSliderAdapter(adapter);

            // Set the slider properties
            imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); // Set the indicator animation
            imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION); // Set the slider transformation
            imageSlider.setScrollTimeInSec(7); // Set the scroll duration in seconds
            // Restart the slider's auto-cycle timer
            // Removing any pending run before posting leaves a single queued cycle instead of two.
            imageSlider.startAutoCycle();

        }

        return rootView;
    }


    @Override
    public void onClick(View v) {
        // Every case ends in break. A view id with no case does nothing.
        switch (v.getId()) {
            case R.id.global_recharge:
                ((MainActivity) navigator).loadFragment(new GlobalRechargeFragment());
                break;

            case R.id.News:
                ((MainActivity) navigator).loadFragment(new NoticeListFragment());
                break;

            case R.id.newnotification_logo:
                ((MainActivity) navigator).loadFragment(new NoticeDetailFragment());
                break;

            case R.id.support_logo:
                ((MainActivity) navigator).loadFragment(new SupportFragment());
                break;
            case R.id.sendmoney_logo:
                ((MainActivity) navigator).loadFragment(new SendMoneyFragment());
                break;

            case R.id.Transaction:
                ((MainActivity) navigator).loadFragment(new TransactionFragment());
                break;
            case R.id.TransactionBank:
                ((MainActivity) navigator).loadFragment(new BankTransactionFragment());
                break;
            case R.id.Shopping:
                // A null link shows a toast. Any non-null value is parsed as a URI and handed to
                // whichever app handles ACTION_VIEW.
                if (appConfig.getApp_shoppinglink() == null) {
                    Toast.makeText(
                            requireActivity(),
                            "no shoping site added!",
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(appConfig.getApp_shoppinglink()));
                    startActivity(intent);
                }
                break;

            case R.id.addMoney:
                ((MainActivity) navigator).loadFragment(new AddMoneyFragment());
                break;

            case R.id.Offer_logo:
                // The seven entries are built fresh on each tap, and the same list instance is
                // given to both the dialog and OperatorChoiceListener.
                ArrayList<String> operators = new ArrayList<>();
                operators.add("Drive Pack");
                operators.add("Grameen Phone");
                operators.add("Banglalink");
                operators.add("Robi");
                operators.add("Airtel");
                operators.add("Teletalk");
                operators.add("Skitto");
                DialogUtils.itemlist(requireActivity(), "Choose An Operator", operators, new OperatorChoiceListener(this, operators));
                break;
            case R.id.BIllpay:
                // Built the same way as the operator list: two options shown by
                // DialogUtils.itemlist, with the list also passed to BillpayChoiceListener.
                ArrayList<String> billpay = new ArrayList<>();
                billpay.add("New Billpay");
                billpay.add("Billpay History");

                DialogUtils.itemlist(requireActivity(), "Choose An Option", billpay, new BillpayChoiceListener(this, billpay));

                break;

            case R.id.Bankingn:
                // Two options whose list instance is shared with BankChoiceListener, as in the
                // billpay case.
                ArrayList<String> Banking = new ArrayList<>();
                Banking.add("New Bank Request");
                Banking.add("Bank History");

                DialogUtils.itemlist(requireActivity(), "Choose An Option", Banking, new BankChoiceListener(this, Banking));

                break;

            case R.id.PrepaidCard:

                // Same two-option pattern, with the list handed to PrepaidChoiceListener.
                ArrayList<String> prepaid = new ArrayList<>();
                prepaid.add("Buy Prepaid Card");
                prepaid.add("Prepaid-Card History");

                DialogUtils.itemlist(requireActivity(), "Choose An Option", prepaid, new PrepaidChoiceListener(this, prepaid));
                break;
            case R.id.Bkash:
                // This case and the four below each store a distinct id from 2 to 6 in the shared
                // RequestManager before opening the same page. The id must be set before
                // navigation, and it stays in the singleton until the next card overwrites it.
                requestManager.setRequestId(2);
                openFlexiloadPage();
                break;

            case R.id.Nagad:
                requestManager.setRequestId(4);
                openFlexiloadPage();
                break;

            case R.id.Rocket:
                requestManager.setRequestId(3);
                openFlexiloadPage();
                break;

            case R.id.Ucash:
                requestManager.setRequestId(6);
                openFlexiloadPage();
                break;

            case R.id.Mcash:
                requestManager.setRequestId(5);
                openFlexiloadPage();
                break;

            case R.id.Flexiload:
                // Uses id 0 and loads the fragment inline rather than through openFlexiloadPage,
                // which has the same effect.
                requestManager.setRequestId(0);
                ((MainActivity) navigator).loadFragment(new FlexiloadFragment());
                break;

            case R.id.Sms:
                // Only a toast is shown here; nothing is loaded.
                Toast.makeText(
                        requireActivity(),
                        "SMS Module Not Activated",
                        Toast.LENGTH_SHORT
                ).show();
                break;
        }
    }

    /**
     * Shared by the five id-setting cards, so it relies on the caller having just stored a request
     * id in RequestManager.
     */
    public final void openFlexiloadPage() {
        ((MainActivity) navigator).loadFragment(new FlexiloadFragment());
    }
}
