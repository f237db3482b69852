/* Stand-in for the Raygun crash reporter's user info (see RaygunClient): only the members the app calls. */
package main.java.com.mindscapehq.android.raygun4android.messages;

public class RaygunUserInfo {
    private String identifier;
    private boolean anonymous;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
