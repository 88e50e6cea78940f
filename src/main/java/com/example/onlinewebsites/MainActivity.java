/*
 * Shows a two-page pager, websites first and apps second, and binds the default browser's Custom
 * Tabs service at creation. When the service connects, a new session is stored in SessionHelper.
 * Both WebsiteLoader callbacks read that session, so until then mayLaunchUrl does nothing and
 * openCustomTab builds its intent with a null session. If no browser offers Custom Tabs, nothing
 * is bound and onDestroy has nothing to unbind.
 */
package com.example.onlinewebsites;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.example.onlinewebsites.ui.customTabs.SessionHelper;
import com.example.onlinewebsites.ui.fragments.AppsFragment;
import com.example.onlinewebsites.ui.fragments.WebsitesFragment;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

public class MainActivity extends FragmentActivity implements WebsitesFragment.WebsiteLoader {

    private ViewPager mViewPager;
    private CustomTabsServiceConnection mConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViewPager();
        bindCustomTabsService();

    }

    private void initViewPager() {

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the websites page. Any other position gives the apps page, and
                // with a count of 2 that can only be position 1.
                return position == 0 ? WebsitesFragment.newInstance() : AppsFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

    }

    private void bindCustomTabsService() {

        // A null package means no installed browser supports Custom Tabs, and returning early
        // leaves mConnection null.
        String packageName = CustomTabsClient.getPackageName(this, null);
        if (packageName == null) return;
        mConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                // The session is created without a callback, and mayLaunchUrl and openCustomTab
                // can use it only from this point on.
                SessionHelper.setCurrentSession(client.newSession(null));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        CustomTabsClient.bindCustomTabsService(this, packageName, mConnection);

    }

    @Override
    public void mayLaunchUrl(String url) {

        CustomTabsSession session = SessionHelper.getCurrentSession();
        // This is only a prefetch hint. It is skipped when no session exists yet and is sent with
        // no extras or other likely URLs.
        if (session != null) session.mayLaunchUrl(Uri.parse(url), null, null);

    }

    @Override
    public void openCustomTab(String url) {

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(SessionHelper.getCurrentSession()).build();
        customTabsIntent.launchUrl(this, Uri.parse(url));

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Guarded because mConnection stays null when bindCustomTabsService found no provider.
        if (mConnection != null) unbindService(mConnection);

    }

}
