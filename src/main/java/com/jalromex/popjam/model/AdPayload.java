/*
 * Wraps one ad from a JSON object as a clickable action and reports ad events to the ad server
 * over HTTP GET. The constructor reads an action type code and takes the matching action data from
 * the JSON or from the given post; for type 1 it also starts an asynchronous feed-item fetch that
 * fills in the action post later. Callers then set the placement, line item and creative IDs and
 * call setUpCustomUrls, which bakes those IDs into one stored event URL per custom type.
 * registerCustomEvent and registerClick later send the stored URL for a type, and doClick opens
 * the comments screen, rich content view or outbound link dialog depending on the type.
 */
package com.jalromex.popjam.model;

import android.content.Context;
import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.JsonObject;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.GetFeedItemResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.AppServices;
import com.jalromex.popjam.server.ServerConfig;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.models.customtypes.PopJamCustomTypes;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.server.new_structure.requests.cached.RequestCallback;
import com.jalromex.popjam.ui.custom.views.dialogs.OutboundLinkDialog;
import com.jalromex.popjam.ui.new_structure.activity.feedcomments.FeedItemCommentsActivity;
import com.jalromex.popjam.ui.new_structure.activity.rich_content.RichContentActivity;

import java.io.Serializable;

import org.json.JSONObject;

import tv.superawesome.lib.sanetwork.c.b;
import tv.superawesome.lib.sautils.SAUtils;
import tv.superawesome.sdk.a_2;

@SuppressWarnings("unchecked")
public class AdPayload implements Serializable {

    /**
     * Action code from the constructor: 1, 2 and 4 read the JSON keys feedItemId, userId and
     * google, and 3 reads the content URL of a rich-content post. Stays 0 if the constructor
     * throws.
     */
    private int mActionType;
    /**
     * Per-type payload; doClick passes it as the URL for type 3 and to the link dialog for type 4.
     */
    private String mActionData = "";

    private String mBundleId;
    /**
     * Event URLs filled by setUpCustomUrls, one per custom type; an empty string means the URL was
     * never set up, and sendGetRequest then sends nothing.
     */
    private String mCustomEventUrlView = "";
    private String mCustomEventUrlHeart = "";
    private String mCustomEventUrlAvatar = "";
    private String mCustomEventUrlComment = "";
    private String mCustomEventUrlUnheart = "";
    private String mCustomEventUrlCanvas = "";
    private String mCustomEventUrlActionButton = "";
    private String mCustomEventUrlFollow = "";
    private String mCustomEventUrlUnfollow = "";
    private String mCustomEventUrlStorySwipe = "";

    /**
     * Post opened on click for types 1 and 3; for type 1 it stays null until the asynchronous
     * fetch succeeds.
     */
    private FeedPost mActionFeedPost = null;

    /**
     * Stay -1 until their setters run; the click URL and each event URL embed whatever values
     * these hold when the URL is built.
     */
    private int mPlacementId = -1;
    private int mLineItemId = -1;
    private int mCreativeId = -1;

    private boolean setupSuccessfully = false;

    /**
     * Any exception skips the setters and leaves type 0, empty data and setupSuccessfully false.
     * Examples are a missing JSON key, where Gson's get returns null so getAsString throws, or a
     * null post for type 3.
     */
    public AdPayload(int actionType, JsonObject ad, FeedPost post) {
        try {
            String actionData = "";

            if (actionType == 1) {
                actionData = ad.get("feedItemId").getAsString();
                // Returns before the post arrives; the constructor does not wait for the fetch.
                getFeedPost(actionData);
            }

            if (actionType == 2) {
                actionData = ad.get("userId").getAsString();
            }

            if (actionType == 3) {
                // A post that is not rich content leaves the data empty and the post unset, yet
                // setup still counts as successful.
                if (post.isRichContent()) {
                    actionData = post.getRichContent().get().getContentUrl();
                    mActionFeedPost = post;
                }
            }

            if (actionType == 4) {
                actionData = ad.get("google").getAsString();
            }

            this.setActionType(actionType);
            this.setActionData(actionData);

            setupSuccessfully = true;
        } catch (Exception ex) {
            // setup failed; wasSetupSuccessfully() stays false
        }
    }

    public void setActionType(int actionType) {
        mActionType = actionType;
    }

    public int getActionType() {
        return mActionType;
    }

    public void setActionData(String actionData) {
        mActionData = actionData;
    }

    public String getActionData() {
        return mActionData;
    }

    public void setPlacementId(int placementId) {
        mPlacementId = placementId;
    }

    public void setLineItemId(int lineItemId) {
        mLineItemId = lineItemId;
    }

    public void setCreativeId(int creativeId) {
        mCreativeId = creativeId;
    }

    public void setActionFeedPost(FeedPost feedPost) {
        mActionFeedPost = feedPost;
    }

    public FeedPost getActionFeedPost() {
        return mActionFeedPost;
    }



    /**
     * Type 1 does nothing until getFeedPost has stored the post; types other than 1, 3 and 4 have
     * no click action here.
     */
    public void doClick(Context context) {
        if (mActionType == 1) {

            if (getActionFeedPost() != null) {
                FeedItemCommentsActivity.open(context, this.getActionFeedPost());
            }
        } else if (mActionType == 3) {
            openInWebview(context, mActionData);
        } else if (mActionType == 4) {
            openOutboundLinkDialogue(context);
        }
    }

    private void openInWebview(Context context, String actionData) {
        RichContentActivity.startWithFeedPost(context, actionData, mActionFeedPost, true);
    }

    private void openOutboundLinkDialogue(Context context) {
        OutboundLinkDialog.INSTANCE.showDialog(context, mActionData, this);
    }

    /**
     * Sends the URL stored for custom type 5, the slot that setUpCustomUrls fills through
     * setCustomActionUrlActionButton.
     */
    public void registerClick() {
        registerCustomEvent(5);
    }

    /**
     * Builds a click URL from the current IDs and the package name and sends it at once. Unlike
     * the event URLs it is rebuilt on every call, so it reflects IDs set at any time. With
     * placement 10, line item 20 and creative 30 the query begins
     * placement=10&line_item=20&creative=30&bundle= followed by the package name.
     */
    public void registerActualClick(Context context) {

        String version = a_2.a().b();
        String rnd = String.valueOf(SAUtils.a(100000, 150000));

        // Any environment other than Production goes to the staging host.
        String uri = ServerConfig.ENVIRONMENT != Environments.Production ? "https://ads.staging.superawesome.tv/v2/click" : "https://ads.superawesome.tv/v2/click";
        uri += "?";
        uri += "placement=" + mPlacementId;
        uri += "&" + "line_item=" + mLineItemId;
        uri += "&" + "creative=" + mCreativeId;
        uri += "&" + "bundle=" + context.getPackageName();
        uri += "&" + "ct=" + 0;
        uri += "&" + "rnd=" + rnd;
        uri += "&" + "sdkVersion=" + version;

        sendGetRequest(uri);
    }

    /**
     * Reads the URL stored for the type rather than building one, so nothing is sent until
     * setUpCustomUrls has run. Codes map to the same slots that setUpCustomUrls fills, 0 heart
     * through 9 story swipe; an unknown code leaves the string empty, and sendGetRequest drops it.
     */
    public void registerCustomEvent(int customType) {
        String urlString = "";
        switch (customType) {
            case 0:
                urlString = mCustomEventUrlHeart;
                break;
            case 2:
                urlString = mCustomEventUrlAvatar;
                break;
            case 3:
                urlString = mCustomEventUrlUnheart;
                break;
            case 5:
                urlString = mCustomEventUrlActionButton;
                break;
            case 4:
                urlString = mCustomEventUrlCanvas;
                break;
            case 1:
                urlString = mCustomEventUrlComment;
                break;
            case 6:
                urlString = mCustomEventUrlView;
                break;
            case 7:
                urlString = mCustomEventUrlFollow;
                break;
            case 8:
                urlString = mCustomEventUrlUnfollow;
                break;
            case 9:
                urlString = mCustomEventUrlStorySwipe;
                break;

        }

        sendGetRequest(urlString);
    }

    /**
     * Returns early for a null or empty URL; otherwise the request uses the app-wide
     * AppServices.context, not a caller's context.
     */
    private void sendGetRequest(final String urlString) {
        if (!urlOk(urlString)) {
            return;
        }

        tv.superawesome.lib.sanetwork.c.a_2 network =
                new tv.superawesome.lib.sanetwork.c.a_2();
        network.a(AppServices.context,
                urlString, new JSONObject(), new JSONObject(),
                new b() {
                    @Override
                    public void saDidGetResponse(int statusCode, String payload, boolean containsPayload) {
                    }
                }
        );
    }

    private boolean urlOk(String url) {
        if (url == null || url.equals("")) {
            return false;
        }
        return true;
    }

    /**
     * Must run after setPlacementId, setLineItemId and setCreativeId, because each URL captures
     * the IDs when it is built; IDs changed afterwards take effect only after another call. Each
     * URL also gets its own rnd value.
     */
    public void setUpCustomUrls() {
        setCustomActionUrlHeart(getCustomEventURL(0));
        setCustomActionUrlComment(getCustomEventURL(1));
        setCustomActionUrlAvatar(getCustomEventURL(2));
        setCustomActionUrlUnheart(getCustomEventURL(3));
        setCustomActionUrlCanvas(getCustomEventURL(4));
        setCustomActionUrlActionButton(getCustomEventURL(5));
        setCustomActionUrlView(getCustomEventURL(6));
        setCustomActionUrlFollow(getCustomEventURL(7));
        setCustomActionUrlUnfollow(getCustomEventURL(8));
        setCustomActionUrlStorySwipe(getCustomEventURL(9));
    }

    public void setCustomActionUrlHeart(String customActionUrlHeart) {
        mCustomEventUrlHeart = customActionUrlHeart;
    }

    public void setCustomActionUrlComment(String customActionUrlComment) {
        mCustomEventUrlComment = customActionUrlComment;
    }

    public void setCustomActionUrlAvatar(String customActionUrlAvatar) {
        mCustomEventUrlAvatar = customActionUrlAvatar;
    }

    public void setCustomActionUrlUnheart(String customActionUrlUnheart) {
        mCustomEventUrlUnheart = customActionUrlUnheart;
    }

    public void setCustomActionUrlCanvas(String customActionUrlCanvas) {
        mCustomEventUrlCanvas = customActionUrlCanvas;
    }

    public void setCustomActionUrlActionButton(String customActionUrlActionButton) {
        mCustomEventUrlActionButton = customActionUrlActionButton;
    }

    public void setCustomActionUrlView(String customActionUrlView) {
        mCustomEventUrlView = customActionUrlView;
    }

    public void setCustomActionUrlFollow(String customActionUrlFollow) {
        mCustomEventUrlFollow = customActionUrlFollow;
    }

    public void setCustomActionUrlUnfollow(String customActionUrlUnfollow) {
        mCustomEventUrlUnfollow = customActionUrlUnfollow;
    }

    public void setCustomActionUrlStorySwipe(String customActionUrlStorySwipe) {
        mCustomEventUrlStorySwipe = customActionUrlStorySwipe;
    }

    /**
     * Packs the IDs and the type name into JSON such as
     * {"placement":10,"line_item":20,"creative":30,"type":...}. Uri.encode then escapes the
     * braces, quotes and commas so the whole object travels as the single data query value after
     * sdkVersion and rnd.
     */
    public String getCustomEventURL(int type) {

        String typeString = PopJamCustomTypes.CUSTOM_TYPE_NAMES.get(type);

        String version = a_2.a().b();
        String rnd = String.valueOf(SAUtils.a(100000, 150000));

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("placement", mPlacementId);
        dataObject.addProperty("line_item", mLineItemId);
        dataObject.addProperty("creative", mCreativeId);
        dataObject.addProperty("type", typeString);

        String urlEncodedJsonString = Uri.encode(dataObject.toString());

        String uri = ServerConfig.ENVIRONMENT != Environments.Production ? "https://ads.staging.superawesome.tv/v2/event" : "https://ads.superawesome.tv/v2/event";
        uri += "?";

        uri += "sdkVersion=" + version;
        uri += "&" + "rnd=" + rnd;
        uri += "&" + "data=" +  urlEncodedJsonString;

        return uri;
    }

    /**
     * The success callback runs on the direct executor, meaning on whichever thread completes the
     * future. The click action for type 1 depends on this fetch having finished.
     */
    private void getFeedPost(String feedItemId) {
        ListenableFuture<GetFeedItemResponse> currentPostRequest = JCApp.getThriftClient()
                .getFeedItem(new FeedItemId(feedItemId));

        Futures.addCallback(currentPostRequest, new RequestCallback<GetFeedItemResponse>() {
            @Override
            public void onSuccess(GetFeedItemResponse response) {
                FeedPost post = new FeedPost(response);
                setActionFeedPost(post);

            }
        }, MoreExecutors.directExecutor());
    }

    /**
     * False if the constructor threw; the type and data are then still at their defaults.
     */
    public boolean wasSetupSuccessfully() {
        return setupSuccessfully;
    }
}
