/*
 * Gathers the fixed strings that the app shares under one name, in the single object Keys. They
 * cover bundle and preference keys, request field names, option values and HTTP method labels.
 * Almost every member is a String whose value is compared or looked up exactly, so case, spaces
 * and spelling all matter. The two non-string members are the Int _800 and MEDIA_TYPE_JSON, an
 * OkHttp MediaType built once. No member is reassigned, and no call order is needed beyond
 * touching Keys, which builds every member together.
 */
package com.fenvarix.bodymetrx.constants

import okhttp3.MediaType.Companion.toMediaType

/**
 * Kotlin builds a singleton object on first access, so every property below, MEDIA_TYPE_JSON
 * included, is set up in one pass when any key is first read. The members are plain val rather
 * than const val, so they cannot be used as annotation arguments.
 */
object Keys {


    /**
     * CorporateString and corporate hold "corporate" and "Corporate". String equality is
     * case-sensitive, so the two keys never match each other.
     */
    val CorporateString = "corporate"
    val isEdit = "isEdit"
    val id = "id"
    val corporate = "Corporate"
    /**
     * Unlike the plain keys, this value is a query-string fragment that begins with an ampersand
     * and ends with an equals sign, so text appended to it becomes the parameter's value.
     */
    val food_url_api_key = "&api_key="
    val easy = "easy"
    val food_object = "food_object"
    val steady = "steady"
    val moderatelyHard = "moderatelyHard"
    val hard = "hard"
    val veryHard = "veryHard"
    val list = "list"
    val view = "view"
    val delete = "delete"
    val REPEAT = "repeat"
    val meal = "meal"
    val yesterday_availability = "yesterday"
    /**
     * These three values contain a space, unlike the underscore or camel-case style of their
     * neighbours, so any literal written elsewhere must copy the space exactly to find the same
     * entry.
     */
    val selectedDate="selected date"
    val mealType="meal type"
    val mealDate="meal date"
    val isYesterday = "isYesterday"
    val CURRENT = "current"
    val PREVIOUS: String = "previous"
    val NEXT: String = "next"
    val VIEW_TEST_RESULT = "viewTestResult"
    val isFrom="isFrom"
    val account="account"
    /**
     * Here the lowercase property names map to all-uppercase values, so a literal "isMember" would
     * not match isMember.
     */
    val isMember="ISMEMBER"
    val expires="EXPIRES"
    val CWF="CWF"
    val msg="msg"
    val selectedNumber="selectedNumber"

    val coupon_id = "coupon_id"
    val faq_link = "faq_link"
    val terms_condition = "terms_condition"
    val privacy_policy = "privacy_policy"
    val cancel_policy="cancel_policy"
    val rewards_referrals = "rewards_referrals"
    val faq = "faq"

    val terms_condition_link = "terms_condition_link"
    val privacy_policy_link = "privacy_policy_link"
    val cancel_policy_link="cancel_policy_link"

    val rewards_referrals_link = "rewards_referrals_link"
    val expense_date = "expense_date"
    val expense_type = "expense_type"
    val expense_id = "expense_id"

    val total_length_of_time = "total_length_of_time"
    val prep_time = "prep_time"
    val start_duration = "start_duration"
    val processing_duration = "processing_duration"
    val finishing_duration = "finishing_duration"
    val clean_up_time = "clean_up_time"


    val MONTH = "MONTH"
    val sync_icloud_calendar = "sync_icloud_calendar"
    val sync_google_calendar = "sync_google_calendar"
    val PDF_URL = "PDF_URL"
    val WEEK = "WEEK"
    val FROM = "FROM"
    val name = "name"
    val special_id = "special_id"
    val recurring_ternure = "recurring_ternure"
    val no_of_appointments = "no_of_appointments"
    val recurring_days = "recurring_days"
    val search_term = "search_term"
    val SELECTED_SLOT_DATE = "SELECTED_SLOT_DATE"
    val SELECTED_SLOT_TIME = "SELECTED_SLOT_TIME"
    val appointment = "appointment"
    val retail = "retail"

    val invoice_id = "invoice_id"
    val payment_type = "payment_type"
    val amount = "amount"
    val SEND_GIFT_CARD_TO_CLIENT_REQUEST_HM = "SEND_GIFT_CARD_TO_CLIENT_REQUEST_HM"


    val change_due = "change_due"
    val giftCardUsed = "giftCardUsed"


    val percentage = "percentage"
    val twitter = "twitter"
    val pinterest = "pinterest"
    val instagram = "instagram"
    val tiktok = "tiktok"
    val youtube = "youtube"
    val facebook = "facebook"


    val ORDER_TOTAL_VALUE = "ORDER_TOTAL_VALUE"

    val SELECTED_DATE_CAL = "SELECTED_DATE_CAL"

    val OTHER_TIP_AMOUNT = "OTHER_TIP_AMOUNT"

    val ADDED_SERVICES = "ADDED_SERVICES"
    val ADDED_PRODUCTS = "ADDED_PRODUCTS"
    val ADDED_ADDONS = "ADDED_ADDONS"
    val FILTER_DATA = "FILTER_DATA"
    val MALE = "MALE"
    val service = "service"
    val FEMALE = "FEMALE"
    /**
     * This value contains spaces while MALE and FEMALE do not. Code that checks a gender string
     * against these three must compare against the constants rather than against a reformatted
     * name.
     */
    val PREFER_NOT_TO_SAY = "PREFER NOT TO SAY"
    val selectedWeekDayItems = "selectedWeekDayItems"
    val keyword = "keyword"
    val start_time = "start_time"
    val stylist_note = "stylist_note"
    val formula_note = "formula_note"
    val recurring = "recurring"
    val client_id = "client_id"
    val SERVICE_IDS_LIST = "SERVICE_IDS_LIST"
    val coupon_name = "coupon_name"
    val value = "value"
    val start_date = "start_date"
    val expire_date = "expire_date"
    val coupon_code = "coupon_code"
    val type = "type"
    val date = "date"
    val client_note = "client_note"
    val giftcard_note="giftcard_note"
    val data = "data"
    val request_date = "request_date"
    val SELECTED_SERVICES = "SELECTED_SERVICES"
    val SELECTED_PRODUCTS = "SELECTED_PRODUCTS"
    val USER_SELECTED_DATE = "USER_SELECTED_DATE"
    val showFutureOnly = "showFutureOnly"
    val to_date = "to_date"
    val from_date = "from_date"
    val types="types"
    val keys="keys"
    val read_status="read_status"
    val notification_id="notification_id"
    val new_password="new_password"

    val TITLE = "TITLE"
    val URL = "URL"
    val code="code"

    val CLIENT_LOGIN_PWD = "CLIENT_LOGIN_PWD"
    val STAFF_LOGIN_PWD = "STAFF_LOGIN_PWD"
    val CLIENT_LOGIN_EMAIL = "CLIENT_LOGIN_EMAIL"
    val STAFF_LOGIN_EMAIL = "STAFF_LOGIN_EMAIL"
    val STAFF_LOGIN_RESPONSE = "STAFF_LOGIN_RESPONSE"
    val STAFF_PROFILE_RESPONSE = "STAFF_PROFILE_RESPONSE"
    val CLIENT_LOGIN_RESPONSE = "CLIENT_LOGIN_RESPONSE"
    val LOGGED_IN_AS = "LOGGED_IN_AS"
    val STAFF = "STAFF"
    val CLIENT = "CLIENT"
    val KEEP_ME_LOGGED_IN = "KEEP_ME_LOGGED_IN"
    val KEEP_ME_LOGGED_IN_STAFF = "KEEP_ME_LOGGED_IN_STAFF"
    val BR_UPDATE_CLIENT_PROFILE_UI = "BR_UPDATE_CLIENT_PROFILE_UI"
    val BR_UPDATE_CLIENT_PROVIDER_DATA = "BR_UPDATE_CLIENT_PROVIDER_DATA"
    val image = "image"
    val product_image = "product_image"



    val product_category_id = "product_category_id"
    val price = "price"
    val product_description = "product_description"
    val size = "size"
    val message = "message"
    val stylist_id = "stylist_id"
    val dob = "dob"
    /**
     * This is the only Int among the keys, so it cannot be passed where the other members are used
     * as String keys.
     */
    val _800 = 800
    val title = "title"
    val rating = "rating"
    val description = "description"
    val service_id = "service_id"
    val appointment_id = "appointment_id"
    val status = "status"
    val street_address = "street_address"
    val city = "city"
    val state = "state"
    val is_default = "is_default"
    val favorite_type = "favorite_type"
    val product_id = "product_id"
    val provider_id = "provider_id"
    val quantity = "quantity"
    val first_name = "first_name"
    val last_name = "last_name"


    val password_confirmation = "password_confirmation"
    val phone_number = "phone_number"
    val zipcode = "zipcode"
    val optin_email = "optin_email"
    val optin_sms = "optin_sms"
    val device_token = "device_token"
    val user_id = "user_id"

    val marketing_texts = "marketing_texts"
    val marketing_emails = "marketing_emails"
    val confirmation_texts = "confirmation_texts"
    val confirmation_emails = "confirmation_emails"

        /**
         * api_key is the field name and api_key_value the value paired with it. Both are fixed
         * strings compiled into the app.
         */
        val api_key = "api_key"
    val api_key_value = "YOUR_API_KEY"
    val email = "email"
    val pba_email = "pba_email"
    val applicationId = "applicationID"
    val gatewayId = "gateway_id"
    val paymentMode = "payment_mode"
    val old_password = "old_password"
    val password = "password"
    val gender = "gender"
        val device_type = "device_type"
    val android = "android"

    /**
     * MULTIPART and POST_FORM_DATA sit beside the real HTTP verbs but are not standard method
     * names, so they work only as labels that code compares against.
     */
    val MULTIPART = "MULTIPART"
    val POST = "POST"

    val DELETE = "DELETE"
    val PATCH = "PATCH"
    val POST_FORM_DATA = "POST_FORM_DATA"
    val GET = "GET"
    /**
     * toMediaType is the OkHttp extension that parses a content-type string. A malformed string
     * would throw IllegalArgumentException while Keys is being initialised. With this well-formed
     * value the result carries type application/json and charset UTF-8, and the instance is shared
     * by every caller.
     */
    val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()


    /**
     * The value ends with a space, two colons and another space, so it reads as a prefix that text
     * is appended to.
     */
    val API_CALL= "API_CALL :: "

    val RE_SCHEDULE_APPT = "reschedule"
    /**
     * APPOINTMENT_ID and appointment_id hold the same string, "appointment_id". A value stored
     * under either name is read back through the other.
     */
    val APPOINTMENT_ID = "appointment_id"
    val APPOINTMENT_INFO = "appointment_info"

    val EMAIL_CONFIRMATION = "email_confirmation"
    val SMS_CONFIRMATION = "sms_confirmation"
    val CONFIRMATION_MSG = "confirmation_message"

    val EMAIL_REMINDER = "email_reminder"
    val SMS_REMINDER = "sms_reminder"
    val REMINDER_MSG = "reminder_message"

    val EMAIL_FOLLOW = "follow_up_email"
    val SMS_FOLLOW = "follow_up_sms"
    val FOLLOW_MSG = "follow_up_message"

    val EMAIL_PRIOR = "confirmation_email_prior_days"
    val SMS_PRIOR = "confirmation_sms_prior_days"
    val PRIOR_MSG = "confirmation_prior_day_message"

    val REVIEW_ID = "review_id"


    val DATE_RESTRCN = "date_restriction"
    val WEEK_AHEAD = "weeks_ahead"
    val DOUBLE_BOOKING = "double_booking"
    val DOUBLE_APPOINTMENT = "double_appointment_restriction"

    val DIRECT_BOOKING = "direct_booking"
    val DIRECT_BOOKING_CANCEL = "direct_booking_cancellation"
    val DIRECT_CANCELLATION = "direct_cancellation_restriction"

    val WAIT_LIST = "waitlist"
    val CANCEL_APPT_FEE = "cancel_appointment_fees"
    val CANCELLATION_FEE = "cancellation_fees"
    val NO_SHOW_CHARGE = "noshow_charge"
    val NOSHOWFEES = "noshow_fees"
    val REQUIRED_CREDITCARD = "require_creditcard"

    val end_date = "end_date"

    val begin_time = "begin_time"
    val end_time = "end_time"

    /**
     * The value is not the property name lowercased. Writers and readers must both go through
     * SELECTED_DAYS, or the keys will not meet.
     */
    val SELECTED_DAYS = "seleccteddays"

    /**
     * As with most members here, the value spells the property name exactly. A lookup using
     * different case, such as "slcid", would miss.
     */
    val slcId = "slcId"
}
