/* Stand-in for the Raygun crash reporter's message details (see RaygunClient): only the members the app calls. */
package main.java.com.mindscapehq.android.raygun4android.messages;

public class RaygunMessageDetails {
    private final RaygunNetworkInfo networkInfo = new RaygunNetworkInfo();
    private Object userContext;

    public RaygunNetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }
}
