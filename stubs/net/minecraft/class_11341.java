// Stand-in for Minecraft's StrictJsonParser (class_11341): Gson in strict mode.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class class_11341 {
	public static JsonElement method_71359(Reader reader) {
		JsonReader json = new JsonReader(reader);
		json.setStrictness(Strictness.STRICT);
		return JsonParser.parseReader(json);
	}
}
