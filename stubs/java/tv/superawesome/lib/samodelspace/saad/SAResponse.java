/* Stand-in for the ad SDK's response (see tv.superawesome.lib.a.a_2): d is the list of ads found. */
package tv.superawesome.lib.samodelspace.saad;

import java.util.ArrayList;
import java.util.List;

public final class SAResponse {
    public final int placementId;
    public List<SAAd> d = new ArrayList<>();

    public SAResponse(int placementId) {
        this.placementId = placementId;
    }
}
