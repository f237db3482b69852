/* Stand-in for the ad loader's listener (see a_2): a(response) gets the answer to one ad request. */
package tv.superawesome.lib.a;

import tv.superawesome.lib.samodelspace.saad.SAResponse;

public interface b {
    void a(SAResponse response);
}
