// Stand-in for the ARIAlib library's AriaMarkets: opens a store app at the developer, review or app page; throws ActivityNotFoundException when that store is not installed.
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
	private static final String BAZAAR = "com.farsitel.bazaar";
	private static final String MYKET = "ir.mservices.market";
	private static final String CANDO = "com.ada.market";
	private static final String PARSHUB = "com.parshub.market";
	private static final String IRANAPPS = "ir.tgbs.android.iranapp";

	/** Starts the store's own activity for the URI, from the application context in a new task. */
	private static void open(String action, String storePackage, String uri) {
		Intent i = new Intent(action, Uri.parse(uri));
		i.setPackage(storePackage);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(i);
	}

	public void Cafebazaar_SafheToseDahande(String developerId) {
		open(Intent.ACTION_VIEW, BAZAAR, "bazaar://collection?slug=by_author&aid=" + developerId);
	}

	public void Cafebazaar_SafheNazar(String packageName) {
		open(Intent.ACTION_EDIT, BAZAAR, "bazaar://details?id=" + packageName);
	}

	public void Cafebazaar_SafheBarname(String packageName) {
		open(Intent.ACTION_VIEW, BAZAAR, "bazaar://details?id=" + packageName);
	}

	public void Myket_SafheToseDahande(String packageName) {
		open(Intent.ACTION_VIEW, MYKET, "myket://developer/" + packageName);
	}

	public void Myket_SafheNazarDehi(String packageName) {
		open(Intent.ACTION_VIEW, MYKET, "myket://comment?id=" + packageName);
	}

	public void Myket_SafheBarname(String packageName) {
		open(Intent.ACTION_VIEW, MYKET, "myket://details?id=" + packageName);
	}

	public void Cando_SafheToseDahande(String developerId) {
		open(Intent.ACTION_VIEW, CANDO, "cando://publisher-apps?id=" + developerId);
	}

	public void Cando_SafheNazar(String packageName) {
		open(Intent.ACTION_VIEW, CANDO, "cando://leave-review?id=" + packageName);
	}

	public void Cando_SafheBarname(String packageName) {
		open(Intent.ACTION_VIEW, CANDO, "cando://details?id=" + packageName);
	}

	public void ParsHub_SafheToseDahande(String developerId) {
		open(Intent.ACTION_VIEW, PARSHUB, "parshub://developer?id=" + developerId);
	}

	public void ParsHub_SafheNazarDehi(String packageName) {
		open(Intent.ACTION_VIEW, PARSHUB, "parshub://comment?id=" + packageName);
	}

	public void ParsHub_SafheBarname(String packageName) {
		open(Intent.ACTION_VIEW, PARSHUB, "parshub://details?id=" + packageName);
	}

	public void IranApps_SafheToseDahande(String packageName) {
		open(Intent.ACTION_VIEW, IRANAPPS, "iranapps://user/developer/" + packageName);
	}

	/** The review page with the given rating already chosen. */
	public void IranApps_SafheNazarDehi(String packageName, int rating) {
		open(Intent.ACTION_VIEW, IRANAPPS, "iranapps://app/" + packageName + "?a=comment&r=" + rating);
	}

	public void IranApps_SafheBarname(String packageName) {
		open(Intent.ACTION_VIEW, IRANAPPS, "iranapps://app/" + packageName);
	}
}
