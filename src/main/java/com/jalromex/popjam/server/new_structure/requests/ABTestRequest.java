/*
 * Loads A/B test data and picks single experiments out of it. initialise must run before any
 * network fetch: it stores the major.minor app version and the A/B path from resources, and
 * fetchRemote refuses to run until both are set. A network fetch sends the session token in a
 * header and parses the JSON reply with Gson, while getABDataFuture instead reads a bundled raw
 * JSON resource. getExperiment waits on any ABData future and finds the experiment whose UUID
 * string matches.
 */
package com.jalromex.popjam.server.new_structure.requests;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.Gson;
import com.jalromex.apputils.http.AUHttp;
import com.jalromex.apputils.http.TextResponse;
import com.jalromex.popjam.model.ab.ABData;
import com.jalromex.popjam.model.ab.Experiment;
import com.jalromex.popjam.model.ab.ExperimentUUID;
import com.jalromex.popjam.server.new_structure.requests.cached.BaseRequest;
import com.jalromex.popjam.utils.JsonResourceReader;
import com.jalromex.popjam.utils.singletons.MCExecutors;
import com.jalromex.popjam.utils.singletons.MCSingletons;
import com.superawesome.popjamapac.R;
import app.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HeaderElement;
import cz.msebera.android.httpclient.ParseException;

public class ABTestRequest extends BaseRequest<ABData> {

	private static String abUrl;
	private static String appVersion;

	public static void initialise(Context context) {
		PackageManager manager = context.getPackageManager();
		Optional<String> name = Optional.absent();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			String versionName = info.versionName;

			// Split on a literal dot, since split takes a regex; a versionName of 2.15.3 gives
			// 2.15, while 2 alone or 2..3 fail the checks and leave name absent.
			String[] versionSegments = versionName.split("\\.");
			if (versionSegments.length > 1 && (versionSegments[0] != null && !versionSegments[0].isEmpty()) && (versionSegments[1] != null && !versionSegments[1].isEmpty())) {
				name = Optional.of(versionSegments[0] + "." + versionSegments[1]);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// If the package lookup fails or the version has fewer than two segments, a fixed text is
		// used instead, so appVersion is never null
		// after this method runs.
		appVersion = name.or("error setting version name");
		abUrl = context.getString(R.string.ab_url);
	}

	public static ListenableFuture<Experiment> getExperiment(ListenableFuture<ABData> data, ExperimentUUID uuid) {
		// The lookup runs on the direct executor, so on whichever thread completes data, and a
		// failure of data passes straight through.
		return Futures.transformAsync(data, (AsyncFunction<ABData, Experiment>) abData -> lookupExperiment(uuid, abData), MoreExecutors.directExecutor());
	}

	static ListenableFuture lookupExperiment(ExperimentUUID uuid, ABData data) throws Exception {
		// Optional.get throws IllegalStateException when no experiment matches, and transformAsync
		// turns that throw into a failed future rather than an absent value.
		return Futures.immediateFuture(findExperiment(data, uuid).get());
	}

	private static Optional<Experiment> findExperiment(ABData data, ExperimentUUID uuid) {

		// Indexes experiments by their UUID string; if two share a UUID, the later one in the list
		// wins.
		Map<String, Experiment> allExp = new HashMap<>();
		for (Experiment exp : data.getExperiments()) {
			allExp.put(exp.getExperimentUUID(), exp);
		}

		return Optional.fromNullable(allExp.get(uuid.toString()));
	}

	//load into object
	public static ListenableFuture<ABData> getABDataFuture(Context context) {
		return Futures.immediateFuture(loadABData(context));
	}

	public static ABData loadABData(Context context) {

		// When the bundled resource can't be read into ABData, an empty ABData is returned instead
		// of null.
		Optional<ABData> remote = JsonResourceReader.readJsonResource(context.getResources(), R.raw.ab_feature_values, ABData.class);
		if (remote.isPresent()) {
			return remote.get();
		} else {
			return new ABData();
		}

	}

	protected ABTestRequest() {
		super(null, null);
	}


	@Override
	protected ListenableFuture<ABData> fetchRemote() {
		// Both checks throw NullPointerException with this message until initialise has been
		// called.
		Preconditions.checkNotNull(abUrl, "You must initialise AB tests before using this class");
		Preconditions.checkNotNull(appVersion, "You must initialise AB tests before using this class");
		// fetchAndSave runs as a task submitted to the MCExecutors.network() executor, and any
		// exception it throws fails the returned future.
		return MCExecutors.network().submit(() -> fetchAndSave());
	}

	final ABData fetchAndSave() throws Exception {
		// The A/B host is a setting (system property popjam.ab.base), so runs point it at this
		// machine.
		String base = System.getProperty("popjam.ab.base", "https://ab.example");
		String endpoint = abUrl + appVersion;
		// The parts are joined with no separators: the base, then the abUrl resource text, then
		// the major.minor version, so any slashes must already be in base or abUrl.
		String ABUrl = base + endpoint;

		//have to get the token directly to make the request
		final String token = MCSingletons.getThriftClient().getSessionToken().getToken();
		// A null or empty session token throws IllegalArgumentException before any request is
		// sent.
		Preconditions.checkArgument(!Strings.isNullOrEmpty(token));

		Header tokenHeaderElement = new Header() {
			@Override
			public String getValue() {
				return token;
			}

			@Override
			public HeaderElement[] getElements() throws ParseException {
				return new HeaderElement[0];
			}

			@Override
			public String getName() {
				return "X-Identity-Session-Token";
			}
		};
		Header[] headers = new Header[]{tokenHeaderElement};

		AppLogger appLogger = null;

		TextResponse content = AUHttp.getSync(null, ABUrl, headers, null);

		appLogger.log(content.toString());

		Gson gson = new Gson();
		return gson.fromJson(content.getResponseString(), ABData.class);
	}

}
