/*
 * Holder for one website tile: name, image URL and target URL, read by WebsitesFragment.
 */
package com.example.onlinewebsites.models;

public class Website {

    private String website_name;
    private String website_image;
    private String website_url;

    /**
     * No-argument constructor, the form Firebase needs to create instances when mapping database
     * data.
     */
    public Website() {
    }

    public Website(String website_name, String website_image, String website_url) {

        this.website_name = website_name;
        this.website_image = website_image;
        this.website_url = website_url;

    }

    public String getWebsite_image() {
        return website_image;
    }

    public String getWebsite_url() {
        return website_url;
    }

    public String getWebsite_name() {
        return website_name;
    }

}
