/* Stand-in for the Raygun crash reporter's message (see RaygunClient): only the members the app calls. */
package main.java.com.mindscapehq.android.raygun4android.messages;

public class RaygunMessage {
    private final RaygunMessageDetails details = new RaygunMessageDetails();

    public RaygunMessageDetails getDetails() {
        return details;
    }
}
