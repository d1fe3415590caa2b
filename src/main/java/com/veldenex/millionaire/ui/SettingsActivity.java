/*
 * Settings screen built from the preferences XML resource. onCreate points the rate entry at the
 * store page and fills the text of the three info dialogs, skipping any entry that is missing.
 * onResume titles the sign-in entry from the intent's signed-in extra, and clicking that entry
 * returns to HomeActivity with a sign-in or sign-out request.
 */
package com.veldenex.millionaire.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v4.app.NavUtils;
import android.text.Html;
import android.view.MenuItem;

import boyansoft.bogmix.fr.millionaire.R;

import com.veldenex.millionaire.App;

public class SettingsActivity extends PreferenceActivity
        implements Preference.OnPreferenceClickListener
{

    /**
     * Set only from the intent extra in onResume; without that extra it keeps its previous value,
     * false at first, so a click then requests sign-in.
     */
    private boolean signedIn;

    /**
     * Intent viewing this package's market: details page; it is attached to the rate preference,
     * so tapping that preference opens the store.
     */
    protected Intent buildMarketIntent()
    {
        String appPackage = getApplication().getPackageName();
        Uri uri = Uri.parse( "market://details?id=" + appPackage );
        return new Intent( Intent.ACTION_VIEW, uri );
    }

    @SuppressWarnings ( "deprecation" )
    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        addPreferencesFromResource( R.xml.preferences );
        ( (App) getApplication() ).getTracker();

        // Show the Up button in the action bar.
        if ( Build.VERSION.SDK_INT >= 11 )
        {
            // getActionBar is available only from API 11, so older devices get no Up button.
            getActionBar().setDisplayHomeAsUpEnabled( true );
        }

        // The rate preference opens the store page.
        Preference p = findPreference( "key_rate" );
        if ( p != null )
        {
            p.setIntent( buildMarketIntent() );
            p.setTitle( Html.fromHtml( getString( R.string.rate_text ) ) );
            p.setSummary( Html.fromHtml( getString( R.string.rate_text2 ) ) );
        }

        // These keys must be InfoDialogPreference entries or the cast throws; each one found gets
        // its dialog text from a string resource.
        InfoDialogPreference copyrights = (InfoDialogPreference) findPreference(
                "key_copyrights" );
        if ( copyrights != null )
        {
            copyrights.setDialogMessageFromResource( R.string.copyrights_text );
        }

        InfoDialogPreference lifelinesAbout = (InfoDialogPreference) findPreference(
                "key_lifelines" );
        if ( lifelinesAbout != null )
        {
            lifelinesAbout.setDialogMessageFromResource(
                    R.string.lifelines_text );
        }

        InfoDialogPreference scoreSystem = (InfoDialogPreference) findPreference(
                "key_score_system" );
        if ( scoreSystem != null )
        {
            scoreSystem.setDialogMessageFromResource(
                    R.string.score_system_text );
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch ( item.getItemId() )
        {
            case android.R.id.home:
                // This ID represents the Home or Up button.
                NavUtils.navigateUpFromSameTask( this );
                return true;
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public boolean onPreferenceClick( Preference preference )
    {
        // hasKey is checked first because a preference without a key returns null from getKey.
        if ( preference.hasKey() && preference.getKey()
                .equals( "key_sign_in_out" ) )
        {
            Intent i = new Intent( this, HomeActivity.class );
            // CLEAR_TOP closes any screens above an existing HomeActivity in the task.
            i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            SharedPreferences.Editor editor = preference.getEditor();
            // When signed in, this sends a sign-out request and stores key_sign_out as true;
            // otherwise it sends a sign-in request and stores false. commit writes synchronously
            // before HomeActivity starts.
            if ( signedIn )
            {
                i.putExtra( "com.veldenex.millionaire.extra.EXTRA_SING_OUT", true );
                editor.putBoolean( "key_sign_out", true ).commit();
            }
            else
            {
                i.putExtra( "com.veldenex.millionaire.extra.EXTRA_SING_IN", true );
                editor.putBoolean( "key_sign_out", false ).commit();
            }
            startActivity( i );
        }
        // Returning false lets the preference's default click handling still run.
        return false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Preference p = findPreference( "key_sign_in_out" );
        if ( p != null )
        {
            p.setOnPreferenceClickListener( this );
            // Without this extra, neither signedIn nor the title changes on resume.
            if ( getIntent().hasExtra( "com.veldenex.millionaire.extra.EXTRA_IS_SINGED_IN" ) )
            {
                signedIn = getIntent().getBooleanExtra(
                        "com.veldenex.millionaire.extra.EXTRA_IS_SINGED_IN", false );
                if ( signedIn )
                {
                    p.setTitle( getString( R.string.sign_out ) );
                }
                else
                {
                    p.setTitle( getString( R.string.sign_in ) );
                }
            }
        }
    }
}
