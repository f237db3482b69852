/* Stand-in for the Raygun crash reporter's network info (see RaygunClient): only the members the app calls. */
package main.java.com.mindscapehq.android.raygun4android.messages;

public class RaygunNetworkInfo {
    private String iPAddress;

    public void setiPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getiPAddress() {
        return iPAddress;
    }
}
