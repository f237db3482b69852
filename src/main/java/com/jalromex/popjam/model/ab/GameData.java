/*
 * Carries the payload of an experiment, a flat mix of message texts, links, flags, limits and
 * three nested access blocks (Giphy, CameraRoll, UserAccess), all marked @Expose for Gson. Any
 * field missing from the JSON keeps its Java default: null for objects, false for booleans and 0
 * for numbers. The class only stores values; nothing here validates or combines them.
 */
package com.jalromex.popjam.model.ab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class GameData implements Serializable {

    private static final long serialVersionUID = 8434338186509078320L;

    /**
     * Starts as an empty list, so a fresh instance returns an empty list from getTags rather than
     * null, until setTags replaces it.
     */
    @Expose
    private List<String>    tags                = new ArrayList<>();

    @Expose
    private String          subject;

    @Expose
    private String          link;

    @Expose
    private String          imageURL;

    @Expose
    private String          text;

    @Expose
    private String          title;

    @Expose
    private String          smsText;

    @Expose
    private String          emailText;

    @Expose
    private UserAccess      userAccess;

    /**
     * Maps the JSON key "SMSLimit" to this field; without the annotation Gson would look for the
     * key "sMSLimit".
     */
    @Expose
    @SerializedName(value = "SMSLimit")
    private String          sMSLimit;

    @Expose
    private String          feed;

    /**
     * This and the flags below default to false when the JSON omits them.
     */
    @Expose
    private boolean         surfacingDCFeed;

    @Expose
    private boolean         surfacingDCDiscover;

    @Expose
    private boolean         launchDiscover;

    @Expose
    private boolean         hiddenIfNoAccess;

    /**
     * Set through setCooldown, whose parameter is named timestamp; stays 0 when absent.
     */
    @Expose
    private long            cooldown;

    @Expose
    private boolean         value;

    public UserAccess getUserAccess() {
        return userAccess;
    }

    /**
     * Stores the UserAccess block despite its name; it is the only method here that writes
     * userAccess.
     */
    public void setSerialVersionUID(UserAccess userAccess) {
        this.userAccess = userAccess;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getEmailText() {
        return emailText;
    }

    public void setEmailText(String emailText) {
        this.emailText = emailText;
    }

    public String getSmsText() {
        return smsText;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSMSLimit() {
        return sMSLimit;
    }

    public void setSMSLimit(String sMSLimit) {
        this.sMSLimit = sMSLimit;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isSurfacingDCFeed() {
        return surfacingDCFeed;
    }

    public void setSurfacingDCFeed(boolean surfacingDC) {
        this.surfacingDCFeed = surfacingDC;
    }

    public boolean isSurfacingDCDiscover() {
        return surfacingDCDiscover;
    }

    public void setSurfacingDCDiscover(boolean surfacingDC) {
        this.surfacingDCDiscover = surfacingDC;
    }

    public boolean isLaunchDiscover() {
        return launchDiscover;
    }

    public void setLaunchDiscover(boolean launchDiscover) {
        this.launchDiscover = launchDiscover;
    }

    public boolean isHiddenIfNoAccess() {
        return hiddenIfNoAccess;
    }

    public void  setsHiddenIfNoAccess(boolean hiddenIfNoAccess) {
        this.hiddenIfNoAccess = hiddenIfNoAccess;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isValue() {
        return value;
    }


    public void setCooldown(long timestamp) {
        this.cooldown = timestamp;
    }

    public long getCooldown() {
        return cooldown;
    }


    public String getFeed() {
        return feed;
    }

    public void setFeed(String value) {
        this.feed = value;
    }

    /**
     * Has no setter here, so it is filled only by deserialization and is null when the key is
     * absent.
     */
    @Expose
    private Giphy giphy;

    public Giphy getGiphy() {
        return giphy;
    }

    /**
     * With Gson's default naming, the JSON key is "camera_roll", the field name as written; it is
     * also filled only by deserialization.
     */
    @Expose
    private CameraRoll camera_roll;

    public CameraRoll getCameraRoll() {
        return camera_roll;
    }

    /**
     * Defaults to 0 when the JSON does not supply it.
     */
    @Expose
    private int rejamLimitPerDay;

    public int getRejamLimitPerDay() {
        return rejamLimitPerDay;
    }

    public void setRejamLimitPerDay(int rejamLimitPerDay) {
        this.rejamLimitPerDay = rejamLimitPerDay;
    }


    /**
     * Non-static inner class, so each instance holds a reference to its enclosing GameData, which
     * Java serialization writes along with it. It declares no serialVersionUID, so the JVM
     * computes one from the class shape.
     */
    public class Giphy implements Serializable {

        @Expose
        private boolean neonStarRequired;

        @Expose
        private int minFollowers;

        @Expose
        private int levelRequired;

        @Expose
        private String description;

        public int getMinFollowers() {
            return minFollowers;
        }

        public void setMinFollowers(int minFollowers) {
            this.minFollowers = minFollowers;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean getNeonStarRequired() {
            return neonStarRequired;
        }

        public void setNeonStarRequired(boolean neonStarRequired) {
            this.neonStarRequired = neonStarRequired;
        }

        /**
         * levelRequired has no setter, so this returns what deserialization stored, or 0.
         */
        public int getLevelRequired() {
            return levelRequired;
        }
    }

    /**
     * Same four fields and accessors as Giphy, read from the camera_roll block; it is also an
     * inner class without its own serialVersionUID.
     */
    public class CameraRoll implements Serializable {

        @Expose
        private boolean neonStarRequired;

        @Expose
        private int minFollowers;

        @Expose
        private int levelRequired;

        @Expose
        private String description;

        public int getMinFollowers() {
            return minFollowers;
        }

        public void setMinFollowers(int minFollowers) {
            this.minFollowers = minFollowers;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean getNeonStarRequired() {
            return neonStarRequired;
        }

        public void setNeonStarRequired(boolean neonStarRequired) {
            this.neonStarRequired = neonStarRequired;
        }

        /**
         * As in Giphy, levelRequired can only come from deserialization.
         */
        public int getLevelRequired() {
            return levelRequired;
        }
    }

    /**
     * Five independent access flags, each false unless the JSON sets it. Unlike Giphy and
     * CameraRoll, this class fixes its serialVersionUID.
     */
    public class UserAccess implements Serializable {

        private static final long serialVersionUID = 9127582309109851277L;

        @Expose
        private boolean blackStar;

        @Expose
        private boolean neonStar;

        @Expose
        private boolean defaultUser;

        @Expose
        private boolean staff;

        @Expose
        private boolean verified;

        public boolean isBlackStar() {
            return blackStar;
        }

        public void setBlackStar(boolean blackStar) {
            this.blackStar = blackStar;
        }

        public boolean isNeonStar() {
            return neonStar;
        }

        public void setNeonStar(boolean neonStar) {
            this.neonStar = neonStar;
        }

        public boolean isDefaultUser() {
            return defaultUser;
        }

        public void setDefaultUser(boolean defaultUser) {
            this.defaultUser = defaultUser;
        }

        public boolean isStaff() {
            return staff;
        }

        public void setStaff(boolean staff) {
            this.staff = staff;
        }

        public boolean isVerified() {
            return verified;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }
    }
}
