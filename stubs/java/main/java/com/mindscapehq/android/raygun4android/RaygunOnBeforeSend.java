/* Stand-in for the Raygun crash reporter's before-send hook (see RaygunClient). */
package main.java.com.mindscapehq.android.raygun4android;

import main.java.com.mindscapehq.android.raygun4android.messages.RaygunMessage;

public interface RaygunOnBeforeSend {
    RaygunMessage OnBeforeSend(RaygunMessage message);
}
