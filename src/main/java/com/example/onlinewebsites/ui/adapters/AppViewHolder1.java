package com.example.onlinewebsites.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.onlinewebsites.R;
import com.squareup.picasso.Picasso;

public class AppViewHolder1 extends RecyclerView.ViewHolder {

    public View mAppView;

    public AppViewHolder1(View itemView) {

        super(itemView);
        mAppView = itemView;

    }

    public void setTitle(String title) {

        TextView textview_title = (TextView) mAppView.findViewById(R.id.title);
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
