package suave.myfirstabc;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Info screen: the app's name and version. Back closes it.
 */
public class InfoActivity extends BaseClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        currentActivityContext = this;
        ((TextView) findViewById(R.id.tvVersion)).setText("Version " + BuildConfig.VERSION_NAME);
    }
}
