/*
 * Hosts the payment gateway page in a WebView and asks the server for the order's payment status
 * every five seconds. A status of "1", or any value other than "0", stops polling, closes this
 * screen and opens AfterPaymentActivity with the order id, order number, status and message. "0"
 * leaves polling running. The pollingStopped flag, set by a final result, by Back or by
 * destruction, ends the loop.
 */
package com.eltano.pcchandra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.eltano.pcchandra.R;
import com.eltano.pcchandra.parser.GetDataParser;
import com.eltano.pcchandra.url.PCChandraUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class CCAvenueActivity extends AppCompatActivity {

    private WebView wvccavenue;
    private String ccavenueurl = "";
    private String ORDERID = "";
    RequestQueue requestQueue;
    /**
     * Checked before every poll; once it is true the Runnable stops reposting itself, which ends
     * the loop.
     */
    boolean pollingStopped = false;

    @Override
    public void onBackPressed() {
        // onDestroy also sets the flag; setting it here as well stops polling as soon as Back
        // finishes the screen.
        super.onBackPressed();
        pollingStopped = true;
    }

    @Override
    protected void onDestroy() {
        // However the screen goes, rotation included, polling stops, and so does the unused queue.
        pollingStopped = true;
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue);
        requestQueue = Volley.newRequestQueue(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ccavenueurl = bundle.getString("LINK");
            ORDERID = bundle.getString("ORDERID");
        }
        wvccavenue = (WebView) findViewById(R.id.wvccavenue);
        // Passing true clears the disk cache too, so the gateway page is fetched fresh. JavaScript
        // is enabled for the page, and a plain WebViewClient keeps its redirects inside this
        // WebView rather than opening a browser.
        wvccavenue.clearCache(true);
        wvccavenue.getSettings().setJavaScriptEnabled(true);
        wvccavenue.setWebViewClient(new WebViewClient());
        wvccavenue.loadUrl(ccavenueurl);

        // poll the payment status every 5 seconds until a result arrives or the screen goes away
        final Handler handler = new Handler();
        // The Handler is created on the UI thread, so each poll starts on the main thread; the
        // Runnable reposts itself after each poll.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pollingStopped==false){
                    paymentstatus();
                    handler.postDelayed(this, 5000);
                }
            }
        }, 5000);
    }

    public void paymentstatus() {
        // The order id is appended to the status URL as order_id=; each poll makes one request,
        // and the reply arrives in onGetResponse.
        new GetDataParser(this, PCChandraUrl.sCheckPaymentstatus + "order_id=" + ORDERID, false, new GetDataParser.OnGetResponseListner() {
            @Override
            public void onGetResponse(JSONObject responseObj) {
                if (responseObj != null) {
                    try {
                        // These two values are discarded, but getString still throws JSONException
                        // when a key is missing. So a reply lacking any of the five keys read here
                        // is skipped, and polling carries on.
                        responseObj.getString("status");
                        responseObj.getString("msg");
                        String payment_status = responseObj.getString("payment_status");
                        String order_no = responseObj.getString("order_no");
                        String trans_msg = responseObj.getString("trans_msg");

                        if (payment_status.equals("1")) {//Payment successfully completed
                            pollingStopped=true;
                            finish();
                            Intent i = new Intent(CCAvenueActivity.this, AfterPaymentActivity.class);
                            i.putExtra("ORDERID", ORDERID);
                            i.putExtra("ORDERNO", order_no);
                            i.putExtra("PAYMENTSTATUS", payment_status);
                            i.putExtra("TRANSMSG", trans_msg);
                            startActivity(i);
                        } else if (payment_status.equals("0") || payment_status.equals("1")) {
                            // still pending; polling continues
                        } else {
                            // Any other status, such as "2", ends polling and shows the declined
                            // panel of AfterPaymentActivity, which treats every value except "1"
                            // as declined.
                            pollingStopped=true;
                            finish();
                            Intent i = new Intent(CCAvenueActivity.this, AfterPaymentActivity.class);
                            i.putExtra("ORDERID", ORDERID);
                            i.putExtra("ORDERNO", order_no);
                            i.putExtra("PAYMENTSTATUS", payment_status);
                            i.putExtra("TRANSMSG", trans_msg);
                            startActivity(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
