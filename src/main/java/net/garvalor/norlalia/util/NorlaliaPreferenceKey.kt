/*
 * Names every preference the app stores, and value is the actual string key in the preference
 * file. A constant may be renamed freely, but changing its value leaves older stored data under
 * the old key.
 */
package net.garvalor.norlalia.util

enum class NorlaliaPreferenceKey(val value: String) {
    USER_ID("user_id"),
    USER_NAME("user_name"),
    USER_PROFILE_IMAGE_URL("user_profile_image_url"),
    USER_PROFILE_URL("user_profile_url"),
    USER_PROFILE_TEXT("user_profile_text"),
    USER_FOLLOWED_COUNT("user_followed_count"),
    USER_FOLLOWER_COUNT("user_follower_count"),
    MAIL_ADDRESS("mail_address"),
    PASSWORD("password"),
    PURCHASED_REMOVE_ADS_ITEM("purchased_remove_ads_item"),
}
