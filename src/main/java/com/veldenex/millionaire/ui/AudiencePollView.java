/*
 * Groups the label, percent text and progress bar for one answer's audience vote, so they can be
 * hidden together or set to one percentage.
 */
package com.veldenex.millionaire.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AudiencePollView
{

    final AudienceActivity audienceActivity;

    TextView labelText;
    TextView percentText;
    ProgressBar progressBar;

    public AudiencePollView( AudienceActivity a, TextView l, TextView p,
            ProgressBar b )
    {
        audienceActivity = a;
        labelText = l;
        percentText = p;
        progressBar = b;
    }

    public void hide()
    {
        labelText.setVisibility( View.INVISIBLE );
        percentText.setVisibility( View.INVISIBLE );
        progressBar.setVisibility( View.INVISIBLE );
    }

    /**
     * One value drives both widgets; for 42 the bar's progress becomes 42 and the text reads 42%.
     */
    public void showPercent( int value )
    {
        progressBar.setProgress( value );
        percentText.setText( value + "%" );
    }
}
