/*
 * Runs one share of a content item and its optional media item. show either downloads the media as
 * an attachment behind a progress dialog or goes straight on, then opens a chooser built by the
 * share library; the chosen target's intent is tailored and started. Shared fields such as
 * addAttachment, attachment, attachmentResponse and shareIntent carry the flow from the download
 * callbacks through the chooser callbacks to startShareActivity. Callers set a listener before
 * show to learn whether the share started or was canceled, and subclasses override
 * onShareActivityStarted to track the chosen target.
 */
package com.ap.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Pair;

import com.ap.APApplication;
import com.ap.DisplayBlockUtils;
import com.ap.data.AttachmentDownloadListener;
import com.ap.data.ShareAttachmentListener;
import com.ap.data.ShareAttachmentTask;
import com.ap.facebook.FacebookResolveInfo;
import com.ap.ui.BaseActivity;
import com.garrotor.capi.ContentItem;
import com.garrotor.capi.DisplayBlock;
import com.garrotor.capi.MediaItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mnn.Android.R;

import si.garratia.inuit.android.share.Share;
import si.garratia.inuit.android.share.ShareListener;

public class ShareHandler implements ShareAttachmentListener, ShareProgressDialog.ShareProgressDialogListener
{
    /**
     * Starts true and is cleared when there is nothing to download or the chosen target takes no
     * file (a Facebook name, the custom Facebook entry, Pinterest); cancel sets it back to true so
     * a later show can try the download again.
     */
    private boolean addAttachment = true;
    /**
     * Set by either download callback, success or failure, and read when a target is chosen to
     * decide whether the share activity may start.
     */
    private boolean attachmentResponse;
    private Uri attachment;
    private String selectedShare;
    private ShareAttachmentTask attachmentTask;
    /**
     * Already true before show is called; cleared by any chooser selection, a chooser cancel or
     * cancel, and read by callers through isShareInProgress.
     */
    private boolean shareInProgress = true;
    private ShareProgressDialog progressDialog;
    private BaseActivity baseActivity;
    private AttachmentDownloadListener attachmentDownloadListener;
    private Pair<ContentItem, MediaItem> pair;
    private ShareHandlerListener listener;
    /**
     * Built by the share library in createShareDialog, then retargeted or replaced in
     * onShareAttachmentSelected; null means the library produced no chooser.
     */
    private Intent shareIntent;

    public ShareHandler(BaseActivity baseActivity, AttachmentDownloadListener attachmentDownloadListener, Pair<ContentItem, MediaItem> pair)
    {
        this.baseActivity = baseActivity;
        this.attachmentDownloadListener = attachmentDownloadListener;
        this.pair = pair;
    }

    public void setListener(ShareHandlerListener listener)
    {
        this.listener = listener;
    }

    private String getAttachmentMimeType()
    {
        MediaItem mediaItem = getMediaItem();

        // Every media item is treated as a JPEG; without a media item there is no type.
        return mediaItem == null ? null : "image/jpeg";
    }

    private String getAttachmentUrl()
    {
        MediaItem mediaItem = getMediaItem();

        // The thumbnail URL wins; the full URL is used only when the thumbnail is null, and a
        // missing media item gives null.
        String imageUrl = mediaItem == null ? null : mediaItem.getThumbUrl();

        if (imageUrl == null) {
            imageUrl = mediaItem == null ? null : mediaItem.getUrl();
        }

        return imageUrl;
    }

    private void showProgress()
    {
        // A new dialog each time, given this handler so that a user cancel comes back through
        // onShareProgressCanceled.
        progressDialog = ShareProgressDialog.createInstance(this);
        progressDialog.show(baseActivity.getSupportFragmentManager(), null);
    }

    private void hideProgress()
    {
        // The null check makes repeat calls harmless, e.g. cancel after a download callback has
        // already hidden the dialog.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Notifies the share activity start to the appropriate tracker.
     *
     * @param selectedShare Selected method for sharing
     */
    protected void onShareActivityStarted(String selectedShare)
    {

    }

    protected ContentItem getContentItem()
    {
        return pair.first;
    }

    private MediaItem getMediaItem()
    {
        return pair.second;
    }

    public void show()
    {
        String imageUrl = null;
        MediaItem mediaItem = getMediaItem();
        if (mediaItem != null)
        {
            String mimeType = getAttachmentMimeType();
            if (mimeType != null && mimeType.length() != 0)
            {
                imageUrl = getAttachmentUrl();
            }
            else
            {
                addAttachment = false;
            }
        }
        else
        {
            addAttachment = false;
        }

        // The download runs only when a URL was found; e.g. a media item whose thumbnail and full
        // URLs are both null falls to the else branch and the chooser opens at once with no
        // attachment.
        if (addAttachment && imageUrl != null)
        {
            showProgress();
            // Tells the caller a download is under way; attachmentReceived or attachmentFailed
            // follows from the callbacks below.
            attachmentDownloadListener.startGettingAttachment();
            // This handler is the task's listener, and both attachmentSuccess and attachmentFailed
            // go on to createShareDialog, so the chooser opens only after the download answers.
            attachmentTask = new ShareAttachmentTask(baseActivity, getAttachmentMimeType(), this);
            attachmentTask.execute(imageUrl);
        }
        else
        {
            addAttachment = false;
            createShareDialog();
        }
    }

    public void cancel()
    {
        // A download is stopped only if show started one.
        if (attachmentTask != null)
        {
            attachmentTask.cancel(true);
        }

        addAttachment = true;
        shareInProgress = false;
        hideProgress();
        notifyShareCanceled();
    }

    @Override
    public void attachmentSuccess(Uri uri)
    {
        hideProgress();
        attachmentResponse = true;
        attachmentDownloadListener.attachmentReceived();

        // The URI is kept only while addAttachment is set; otherwise the chooser still opens,
        // without a file.
        if (addAttachment)
        {
            attachment = uri;
        }
        createShareDialog();
    }

    @Override
    public void attachmentFailed()
    {
        hideProgress();
        attachmentResponse = true;
        attachmentDownloadListener.attachmentFailed();
        // Failure still opens the chooser; attachment stays null, so initShareAttachment adds
        // nothing and the share goes out as text only.
        createShareDialog();
    }

    private void createShareDialog()
    {
        final ContentItem contentItem = pair.first;
        final String signature = baseActivity.getResources().getString(R.string.sharing_signature);
        final String attachmentMimeType = getAttachmentMimeType();

        // create message
        StringBuffer message = new StringBuffer(contentItem.getTitle());
        // The message is the title, then the link and the signature when present, each after a
        // space; e.g. title T, link L and signature S give "T L S".
        if (contentItem.getLink() != null)
        {
            message.append(" ").append(contentItem.getLink());
        }
        if (signature != null)
        {
            message.append(" ").append(signature);
        }

        // custom Facebook share option
        List<ResolveInfo> customClientResolveInfos = new ArrayList<>();
        // A custom Facebook entry is offered with the other targets; its package name is matched
        // in onShareAttachmentSelected.
        customClientResolveInfos.add(new FacebookResolveInfo());

        // Drops each target whose package name contains facebook, so the custom entry above stands
        // in for them.
        Share.ShareFilter shareFilter = new Share.ShareFilter() {
            @Override
            public boolean exclude(String packageName) {
                return packageName.contains("facebook");
            }
        };

        // The library builds the chooser and returns the base send intent, or null; the listener
        // below tailors that intent once a target is picked.
        shareIntent = Share.shareOutsideAtachmentHandling(
                contentItem.getTitle(),
                message.toString(),
                contentItem.getLink(),
                attachmentMimeType,
                baseActivity.getResources().getString(R.string.share),
                baseActivity,
                new ShareListener()
                {
                    @Override
                    public void onShareSelected(String shareName)
                    {
                        selectedShare = shareName;
                        shareInProgress = false;

                        // Matching is by upper-cased name, so any share name containing facebook
                        // in any case turns the attachment off.
                        if (isFacebookSelected(shareName))
                        {
                            addAttachment = false;
                        }


                    }

                    @Override
                    public void onDialogCanceled()
                    {
                        shareInProgress = false;
                        // cancel hides any progress dialog, resets addAttachment and tells the
                        // listener the share was canceled.
                        cancel();
                    }

                    @Override
                    public void onShareAttachmentSelected(String name, String packageName, String activityName, String title, String content)
                    {
                        selectedShare = name;
                        // Retargets the library's intent to the chosen activity first; the custom
                        // Facebook and Pinterest branches replace shareIntent and so drop this.
                        shareIntent.setClassName(packageName, activityName);

                        final String signature = baseActivity.getResources().getString(R.string.sharing_signature);
                        final String shareLink = prepareShareLink(contentItem);

                        // Mail apps are checked before the package-name branches, so a mail client
                        // is handled as mail even if its package name matches a later branch.
                        if (isSelectedMailClients(packageName))
                        {
                            final String campainMedium = "mail";
                            shareIntent = prepareMailIntent(shareIntent, title, shareLink, campainMedium);
                        }
                        else if (packageName.equals(FacebookResolveInfo.PACKAGE_NAME))
                        {
                            final String campainMedium = "facebook";
                            // The custom Facebook entry swaps in an intent from the app's intent
                            // factory carrying the link tagged with utm_medium facebook and the
                            // title; it takes no file.
                            Intent shareToFacebookIntent = APApplication.getInstance().getIntentFactory().facebookShare(baseActivity, getCampaingShareContentLink(shareLink, campainMedium), contentItem.getTitle());
                            shareIntent = shareToFacebookIntent;
                            addAttachment = false;
                        }
                        else if (packageName.contains("twitter"))
                        {
                            final String campainMedium = "twitter";
                            StringBuilder bodyTwitterSB = new StringBuilder(title);
                            // The text is "title: link signature", with the link tagged with
                            // utm_medium twitter.
                            bodyTwitterSB.append(": ").append(getCampaingShareContentLink(shareLink, campainMedium)).append(" ").append(signature);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, bodyTwitterSB.toString());
                        }
                        else if (packageName.equals("com.pinterest"))
                        {
                            String contentShareUrl = "";
                            String mediaUrlEncoded = "";
                            String shareDescriptionEncoded = "";
                            final String campainMedium = "pinterest";
                            try
                            {

                                final String shareUrl = getCampaingShareContentLink(shareLink, campainMedium);
                                // The link and description are URL-encoded because they go into
                                // query parameters of the pin-create address below.
                                contentShareUrl = URLEncoder.encode(shareUrl, "UTF-8");

                                String shareDescription = prepereShareContent(title, shareLink, campainMedium);
                                shareDescriptionEncoded = URLEncoder.encode(shareDescription, "UTF-8");

                                // The width postfix is itself encoded so it stays inside the media
                                // parameter, e.g. a URL ending img.jpg becomes
                                // img.jpg%26width%3D700; with no media URL a fixed logo image is
                                // used.
                                String mediaUrl = getAttachmentUrl();
                                // add a post fix for retrieving scaled down version of media
                                mediaUrl = mediaUrl != null ? mediaUrl + URLEncoder.encode("&width=700", "UTF-8") : "http://images.example/Category_PNGs/cat-ap-logo-large.png";
                                mediaUrlEncoded = mediaUrl;

                            }
                            catch (UnsupportedEncodingException e)
                            {
                                cancel();
                            }

                            final String pinterestShareUrl = "https://www.pinterest.com/pin/create/button/?url=%s&media=%s&description=%s";
                            // The three %s slots are filled in order with link, media URL and
                            // description; the result opens as a view intent restricted to the
                            // chosen package.
                            String pinURL = String.format(pinterestShareUrl, contentShareUrl, mediaUrlEncoded, shareDescriptionEncoded);

                            addAttachment = false;
                            shareIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(pinURL));
                            shareIntent.setPackage(packageName);
                        }
                        else if (packageName.contains("linkedin"))
                        {
                            // These targets get the library-provided title and content unchanged,
                            // with no tracking parameters added.
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, content);
                        }
                        else
                        {
                            // The share name becomes the utm_medium value, e.g. "Text Messages"
                            // gives text_messages.
                            final String campaignOption = selectedShare.replace(" ", "_").toLowerCase(Locale.getDefault());
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, prepereShareContent(title, shareLink, campaignOption));
                            // The same body goes into sms_body as well as EXTRA_TEXT, for targets
                            // that read that extra instead.
                            shareIntent.putExtra("sms_body", prepereShareContent(title, shareLink, campaignOption));
                        }

                        shareInProgress = false;
                        // The file is attached only when a URI exists; the activity then starts
                        // once the download has answered or no file is wanted, and otherwise
                        // nothing starts from here.
                        if (addAttachment)
                        {
                            initShareAttachment(attachment);
                        }
                        if (attachmentResponse || !addAttachment)
                        {
                            startShareActivity();
                        }
                    }

                    // Local news keeps its own link; other content gets a link built from its
                    // external ID with the URN prefix removed, e.g. urn:publicid:ap.org:abc123
                    // gives the host followed by abc123, and falls back to the item's link when
                    // the ID is null or empty.
                    private String prepareShareLink(ContentItem content)
                    {
                        if (isLocalContent(content.getDisplayBlockId()))
                        {
                            return content.getLink();
                        }
                        else
                        {
                            final String bigStoryHost = "http://news.example/";
                            final String ID_PREFIX = "urn:publicid:ap.org:";

                            String externalId = content.getExternalId();
                            if (externalId != null && externalId.length() > 0)
                            {
                                //Big Story Url, please don't use getLink()!
                                return bigStoryHost + externalId.replace(ID_PREFIX, "");
                            }
                            else
                            {
                                return content.getLink();
                            }
                        }
                    }

                    //find if the provided article is a local news type
                    private boolean isLocalContent(int displayBlockID)
                    {
                        //Find the local news display block
                        boolean isLocal = false;
                        // Looks up a display block of type localNewsModule in the app hierarchy;
                        // content counts as local only when its display block ID equals that
                        // block's ID, and never when no such block is found.
                        DisplayBlock localNewsDisplayBlock = DisplayBlockUtils.findDisplayBlock(APApplication.getInstance().getHierarchy(), new DisplayBlockUtils.DisplayBlockFilter()
                        {
                            @Override
                            public boolean compare(DisplayBlock displayBlock)
                            {
                                return displayBlock.getType().equals("localNewsModule");
                            }
                        });
                        if (localNewsDisplayBlock != null && localNewsDisplayBlock.getId() == displayBlockID)
                        {
                            isLocal = true;
                        }

                        return isLocal;
                    }


                    private boolean isSelectedMailClients(String packageName)
                    {

                        // Lists the activities that handle a mailto: send; the chosen package
                        // counts as mail if any of them belongs to it.
                        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:"));

                        PackageManager packageManager = baseActivity.getPackageManager();
                        List<ResolveInfo> mailAppList = packageManager.queryIntentActivities(emailIntent, 0);
                        boolean result = false;
                        for (ResolveInfo info : mailAppList)
                        {
                            if (info.activityInfo.packageName.equals(packageName))
                            {
                                result = true;
                            }
                        }
                        return result;
                    }

                    private Intent prepareMailIntent(Intent shareIntent, String title, String shareLink, String campainOption)
                    {
                        String subjectFromResources = baseActivity.getResources().getString(R.string.sharing_mail_subject);
                        // The subject is the resource prefix, a space, then the title.
                        StringBuilder subjectSB = new StringBuilder(subjectFromResources).append(" ").append(title);

                        final String shareContent = prepereShareContent(title, shareLink, campainOption);

                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subjectSB.toString());
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent);

                        return shareIntent;
                    }

                    private String prepereShareContent(String title, String shareLink, String campainOption)
                    {

                        // The body is "title: tagged link", a blank line made of two CRLFs, then
                        // the sharing-via footer, whose store link carries the same campaign
                        // option.
                        final String shareLinkWithParams = getCampaingShareContentLink(shareLink, campainOption);

                        StringBuffer shareContentSB = new StringBuffer(title);
                        shareContentSB.append(":").append(" ").append(shareLinkWithParams).
                                append("\r\n\r\n").append(getSharingViaContent(shareLink, campainOption));
                        return shareContentSB.toString();
                    }


                    private String getSharingViaContent(String link, String campaign)
                    {
                        // The footer lines are joined with CRLF: the resource text, an iOS store
                        // line, then an Android store line whose utm_medium is the campaign
                        // option.
                        String sharingViaContent = baseActivity.getResources().getString(R.string.sharing_via_ap);
                        StringBuffer sharingViaSB = new StringBuffer(sharingViaContent);
                        sharingViaSB.append("\r\n").
                                append("iOS - http://itunes.apple.com/us/app/ap-mobile/idYOUR_APP_ID?mt=8").
                                append("\r\n").
                                append("Android - ").append(getCampaingShareSAndroidStoreLink(campaign));

                        return sharingViaSB.toString();
                    }


                    private String getCampaingShareContentLink(String shareLink, String campainOption)
                    {
                        // Example: link L with option mail gives
                        // L?utm_source=android_app&utm_medium=mail&utm_campaign=share.
                        final String contentShareReferrer = "utm_source=android_app&utm_medium=%s&utm_campaign=share";
                        final String finalContentShareReferrer = String.format(contentShareReferrer, campainOption);

                        // Appends with "&" when shareLink already contains a query, and with "?"
                        // otherwise.
                        final String shareLinkWithParams = shareLink + (shareLink != null && shareLink.contains("?") ? "&" : "?") + finalContentShareReferrer;

                        return shareLinkWithParams;

                    }

                    private String getCampaingShareSAndroidStoreLink(String campainOption)
                    {
                        // The campaign option is appended as given after utm_medium= in the store
                        // link's referrer.
                        final String androidStoreLink = "https://play.google.com/store/apps/details?id=YOUR_APP_ID&referrer=utm_source=share_item&utm_medium=";
                        StringBuffer campainStoreLink = new StringBuffer();
                        campainStoreLink.append(androidStoreLink).append(campainOption);
                        return campainStoreLink.toString();

                    }
                },
                customClientResolveInfos,
                shareFilter);


        // A null intent means no chooser was produced, so the share ends as canceled at once.
        if (shareIntent == null)
        {
            notifyShareCanceled();
        }



    }

    public boolean isShareInProgress()
    {
        // Already true before show runs; any chooser selection or cancel clears it.
        return shareInProgress;
    }

    private void initShareAttachment(Uri attachment)
    {
        // With no URI, e.g. after a failed download, the intent stays text only; setFlags replaces
        // any flags already on the intent with the read grant the target needs to open the
        // attached URI.
        if (attachment != null)
        {
            shareIntent.setType(getAttachmentMimeType());
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, attachment);
        }
    }

    private void startShareActivity()
    {
        if (shareIntent != null)
        {
            // The tracking hook runs before the activity starts, then the listener hears
            // onShareStarted; a null intent reports a cancel instead.
            onShareActivityStarted(selectedShare);
            baseActivity.startActivity(shareIntent);
            notifyShareStarted();
        }
        else
        {
            notifyShareCanceled();
        }
    }

    private boolean isFacebookSelected(String shareName)
    {
        return shareName.toUpperCase(Locale.getDefault()).contains("FACEBOOK");
    }

    @Override
    public void onShareProgressCanceled()
    {
        // Nulled before cancel so hideProgress does not dismiss the dialog that is already closing
        // itself.
        progressDialog = null;
        cancel();
    }

    private void notifyShareCanceled()
    {
        // The listener is optional; without one the notice is dropped.
        if (listener != null)
        {
            listener.onShareCanceled();
        }
    }

    private void notifyShareStarted()
    {
        if (listener != null)
        {
            listener.onShareStarted();
        }
    }
}
