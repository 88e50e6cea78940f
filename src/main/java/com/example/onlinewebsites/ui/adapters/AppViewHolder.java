/*
 * Binds one AppInfo to a list row and turns taps on the row into a market link. bindToAppInfo
 * fills the name, subtitle and call-to-action texts, loads the banner and logo through Picasso,
 * and registers the holder as click listener on all five views. onClick then reads the AppInfo
 * kept from that bind, so a recycled row opens the app it currently shows. The setter helpers look
 * up further views by id on each call and hide them when given null or an empty string.
 */
package com.example.onlinewebsites.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinewebsites.R;
import com.example.onlinewebsites.models.AppInfo;
import com.example.onlinewebsites.utils.Utils;
import com.squareup.picasso.Picasso;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView appNameTextView;
    public TextView appDescTextView;
    public TextView appCTATextView;
    public ImageView appImageView;
    public ImageView appLogoImageView;
    public int position;
    /**
     * Set by bindToAppInfo and read by onClick, so it matches the row's current content.
     */
    private AppInfo mAppInfo;
    public View mAppView;

    public AppViewHolder(View itemView) {
        super(itemView);
        // Kept so the set helpers can look up their views later.
        mAppView = itemView;
        appNameTextView = (TextView) itemView.findViewById(R.id.appNameTextView);
        appDescTextView = (TextView) itemView.findViewById(R.id.appDescTextView);
        appImageView = (ImageView) itemView.findViewById(R.id.appImageImageView);
        appLogoImageView = (ImageView) itemView.findViewById(R.id.appIconImageView);
        appCTATextView = (TextView) itemView.findViewById(R.id.appCTAButton);
    }

    public void bindToAppInfo(Context context, AppInfo appInfo, int position) {

        this.position = position;
        mAppInfo = appInfo;
        appNameTextView.setText(appInfo.app_name);
        appDescTextView.setText(appInfo.app_sub_title);
        appCTATextView.setText(String.valueOf(appInfo.cta_text));
        // Cleared first so a recycled row does not show the previous app's images while Picasso
        // loads the new ones.
        appImageView.setImageDrawable(null);
        appLogoImageView.setImageDrawable(null);
        Picasso.with(context).load(appInfo.getApp_image()).into(appImageView);
        Picasso.with(context).load(appInfo.getApp_logo()).into(appLogoImageView);

        // Listeners are set on every bind; setting the same holder again simply replaces the
        // previous listener.
        appImageView.setOnClickListener(this);
        appDescTextView.setOnClickListener(this);
        appLogoImageView.setOnClickListener(this);
        appNameTextView.setOnClickListener(this);
        appCTATextView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Each of the five ids registered in bindToAppInfo leads to the same market link; any
        // other id is ignored.
        switch (view.getId()) {

            case R.id.appImageImageView:

                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;

            case R.id.appDescTextView:

                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;

            case R.id.appIconImageView:

                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;

            case R.id.appNameTextView:

                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;

            case R.id.appCTAButton:

                Utils.openMarketUrl(appImageView.getContext(), mAppInfo.getMarket_url());
                break;

            default:

                break;

        }

    }

    public void setTitle(String title) {

        TextView textview_title = (TextView) mAppView.findViewById(R.id.title);
        // Null and empty title both hide the view: setTitle("") gives GONE, setTitle("Deals")
        // shows Deals. GONE also removes the view's space from the layout.
        if (title != null) {

            if (!title.equals("")) {

                textview_title.setText(title);
                textview_title.setVisibility(View.VISIBLE);

            } else {

                textview_title.setVisibility(View.GONE);

            }

        } else {

            textview_title.setVisibility(View.GONE);

        }

    }

    public void setSubTitle(String subtitle) {

        // Same null or empty rule as setTitle.
        TextView textview_subtitle = (TextView) mAppView.findViewById(R.id.subtitle);
        if (subtitle != null) {

            if (!subtitle.equals("")) {

                textview_subtitle.setText(subtitle);
                textview_subtitle.setVisibility(View.VISIBLE);

            } else {

                textview_subtitle.setVisibility(View.GONE);

            }

        } else {

            textview_subtitle.setVisibility(View.GONE);

        }

    }

    public void setAppLogo(Context context, String url) {

        ImageView imageViewAppLogo = (ImageView) mAppView.findViewById(R.id.app_logo);
        // Only a non-empty URL is handed to Picasso; null or "" hides the logo without starting a
        // load.
        if (url != null) {

            if (!url.equals("")) {

                Picasso.with(context).load(url).into(imageViewAppLogo);
                imageViewAppLogo.setVisibility(View.VISIBLE);

            } else {

                imageViewAppLogo.setVisibility(View.GONE);

            }

        } else {

            imageViewAppLogo.setVisibility(View.GONE);

        }

    }

    public void setAppImage(Context context, String url) {

        // Same rule as setAppLogo, applied to the large image view.
        ImageView imageViewAppImage = (ImageView) mAppView.findViewById(R.id.app_image);
        if (url != null) {

            if (!url.equals("")) {

                Picasso.with(context).load(url).into(imageViewAppImage);
                imageViewAppImage.setVisibility(View.VISIBLE);

            } else {

                imageViewAppImage.setVisibility(View.GONE);

            }

        } else {

            imageViewAppImage.setVisibility(View.GONE);

        }

    }

    public void setCallToActionText(String callToAction) {

        // The call-to-action view is looked up as a Button; an empty or null text hides it rather
        // than leaving a blank button.
        Button buttonCallToActionText = (Button) mAppView.findViewById(R.id.call_to_action);
        if (callToAction != null) {

            if (!callToAction.equals("")) {

                buttonCallToActionText.setText(callToAction);
                buttonCallToActionText.setVisibility(View.VISIBLE);

            } else {

                buttonCallToActionText.setVisibility(View.GONE);

            }

        } else {

            buttonCallToActionText.setVisibility(View.GONE);

        }

    }

}
