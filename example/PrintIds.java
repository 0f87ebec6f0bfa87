/*
 * Prints two resource ids as eight-digit hex, one per line.
 */
import com.renrenor.doublefifty.R;

public class PrintIds {
	public static void main(String[] args) {
		System.out.printf("0x%08x%n0x%08x%n", R.raw.corona_3rd_party_licenses, R.drawable.icon);
	}
}
