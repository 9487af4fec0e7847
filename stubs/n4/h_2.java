// Stand-in for the BoomMenu library's click listener (n4.h_2 in the callers): told the index of
// the tapped button.
package n4;

public interface h_2 {

    void onBoomButtonClick(int index);
}
