/*
 * Sends and reads game scores over HTTP against one server address, taken from the
 * beergame.scoreweb system property or a built-in default. submitScore wraps username, score and
 * area in a JSON object. encrypt XORs that text with a fixed key and Base64-encodes it into the
 * form field jsonData of a shared POST request. fetchScores goes through downloadResponse, which
 * issues a GET with an area parameter, undoes the encoding with decrypt and parses the result as a
 * JSON array. Checked errors from either request leave through rethrow.
 */
package com.ralraria.beergame.core.network;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import com.ralraria.beergame.util.Base64;
import com.ralraria.beergame.util.XorCipher;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Клиент для отправки и получения результатов
 */
public class ScoreClient {

	// Адрес сервера результатов: системное свойство beergame.scoreweb или адрес по умолчанию
	String server = System.getProperty("beergame.scoreweb", "http://scores.example/scoreweb");

	/**
	 * Field initializers run top to bottom, so server is set before postRequest, baseUrl and
	 * getRequest are built from it. This client and this POST request are reused by every
	 * submitScore call.
	 */
	HttpClient httpClient = new DefaultHttpClient();
	HttpPost postRequest = new HttpPost(server);
	
	String baseUrl = server + "?";
	
	HttpGet getRequest = new HttpGet(baseUrl);
	
	private UrlEncodedFormEntity buildEntity(JSONObject json) throws UnsupportedEncodingException {
        String encoded = encrypt(json.toString());
        List nameValuePairs = new ArrayList();

        nameValuePairs.add(new BasicNameValuePair("jsonData", encoded));

        return new UrlEncodedFormEntity(nameValuePairs);
	}
	
	/**
	 * XORs with the fixed key, then Base64-encodes without line breaks. decrypt runs the two steps
	 * in reverse order, and XOR with the same key undoes itself, so the pair round-trips.
	 */
	private String encrypt(String plain) {
        return Base64.encodeToString(XorCipher.xor(plain, "XOR_KEY_PLACEHOLDER").getBytes(), false);
	}

    private String decrypt(String enc) {
        return XorCipher.xor(new String(Base64.decode(enc)), "XOR_KEY_PLACEHOLDER");
    }
    
	/**
	 * Returns one MapEntry per array element, with the username as key and the score, read as a
	 * string, as value. Text that is not a JSON array yields null rather than an exception. An
	 * element lacking either field throws JSONException.
	 */
	public ArrayList fetchScores(String area) throws JSONException {
		String json = downloadResponse(area);
      
		ArrayList entries = new ArrayList();
      
		JSONArray array = new JSONArray();
      
		try {
			array = new JSONArray(json);
		}
		catch (Exception e) {
			return null;
		}
  
		for (int i = 0; i < array.length(); i++) {
			JSONObject item = (JSONObject) array.get(i);
		  
			entries.add(new MapEntry(item.getString("username"), item.getString("score")));
		}
     
		return entries;
	}

	public void submitScore(String username, String area, int score)
			throws ClientProtocolException, JSONException, IOException {
		try {
			JSONObject json = new JSONObject();
      
			json.put("username", username);
			json.put("score", score);
			json.put("area", area);
      
			// Each call replaces the entity on the one shared POST request before executing it.
			postRequest.setEntity(buildEntity(json));
      
			// Reading the response body to its end releases the connection for the next request;
			// the content itself is discarded.
			EntityUtils.consume(httpClient.execute(postRequest).getEntity());
		}
		catch (Throwable err) {
			throw rethrow(err);
		}
	}

	/**
	 * Uses a fresh client and GET for each call, appending area= and the area text to the base
	 * URL. The UTF-8 body is decrypted before it is returned.
	 */
	public String downloadResponse(String area) {
		HttpClient hc = new DefaultHttpClient();
		HttpGet get = new HttpGet(baseUrl + "area=" + area);

		try {
			HttpResponse res = hc.execute(get);

			String response = EntityUtils.toString(res.getEntity(), "UTF-8");

			return decrypt(response);
		}
		catch (IOException e) {
			throw rethrow(e);
		}
	}	
	
	// Пробрасывает проверяемое исключение без объявления в throws
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so a checked exception passes
		// through without a throws clause. The RuntimeException return type only lets callers
		// write throw rethrow(e), since this line always throws.
		throw (T) thrown;
	}
	
}
