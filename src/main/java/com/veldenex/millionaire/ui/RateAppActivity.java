/*
 * Screen asking the user to rate the app, with two buttons handled by the activity itself. Rating
 * opens the store page for this package, logs an analytics event, remembers the click in
 * AppPreferences and closes. Cancelling logs its own event and closes, and both text views show
 * HTML-formatted strings.
 */
package com.veldenex.millionaire.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import boyansoft.bogmix.fr.millionaire.R;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.veldenex.millionaire.App;
import com.veldenex.millionaire.common.AppPreferences;

@SuppressLint("Registered")
public class RateAppActivity extends Activity implements
        View.OnClickListener
{

    Button rateButton;
    Button exitButton;
    TextView rateText;
    TextView rateText2;

    private Tracker tracker;
    private AppPreferences ratingStore;

    /**
     * Builds a market: URI from the running package name, so it points at this app's own store
     * page whatever the package is.
     */
    private Uri buildMarketUri()
    {
        String appPackage = getApplication().getPackageName();
        return Uri.parse("market://details?id=" + appPackage);
    }

    /**
     * Sends one analytics event in the fixed "RateApp Activity" category with the given action and
     * an empty label; tracker must already be set by onCreate.
     */
    private void trackEvent( String action )
    {
      tracker.send(
          new HitBuilders.EventBuilder()
              .setCategory( "RateApp Activity" )
              .setAction( action )
              .setLabel( "" )
          .build() );
    }

    @Override
    public void onClick( View v )
    {
        switch ( v.getId() )
        {
            case R.id.rateAppButton:
                Uri uri = buildMarketUri();
                Intent i = new Intent( Intent.ACTION_VIEW, uri );
                startActivity( i );
                trackEvent("RateApp click");
                // The rate click is stored only on this path, after the store page has been
                // started; cancelling records nothing.
                ratingStore.setRateClick( true );
                finish();
                break;
            case R.id.exitButton:
                trackEvent("RateApp cancel click");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_rateapp );

        tracker = ( (App) getApplication() ).getTracker();

        rateButton = (Button) findViewById( R.id.rateAppButton );
        exitButton = (Button) findViewById( R.id.exitButton );
        rateText = (TextView) findViewById( R.id.rateText );
        rateText2 = (TextView) findViewById( R.id.rateText2 );
        rateButton.setOnClickListener( this );
        exitButton.setOnClickListener( this );

        ratingStore = new AppPreferences( this );
        rateText.setText( Html.fromHtml( getString( R.string.rate_text ) ) );
        rateText2.setText( Html.fromHtml( getString( R.string.rate_text2 ) ) );
    }

}
