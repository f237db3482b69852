/* Stand-in for the install tracker's listener (see SACPI): a(success) answers the install count. */
package tv.superawesome.lib.sacpi;

public interface a_2 {
    void a(boolean success);
}
