// Stand-in for Minecraft's Resource (class_3298): one file of a resource pack.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public record class_3298(URL url) {
	public BufferedReader method_43039() throws IOException {
		return new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
	}
}
