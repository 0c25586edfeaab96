// Stand-in for Minecraft's client main: opens the Multiplayer screen, plays the commands read from standard input and prints each frame.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_500;

public final class Main {
	private static final Map<String, Integer> KEYS = Map.of("enter", 257, "escape", 256, "backspace", 259, "tab", 258);

	public static void main(String[] args) throws IOException {
		// The real main parses its arguments, creates the client and shows the title screen in a
		// window; this one ignores args, opens the Multiplayer screen and takes its input as text
		// lines from standard input.
		class_310 client = class_310.method_1551();
		client.method_1507(new class_500(null));
		List<class_332.Drawn> frame = printFrame(client.currentScreen);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (client.currentScreen != null && (line = input.readLine()) != null && !line.equals("quit")) {
			System.out.println("> " + line);
			class_437 screen = client.currentScreen;
			String command = line.split(" ", 2)[0];
			String argument = line.substring(Math.min(line.length(), command.length() + 1));
			class_332.Drawn place = frame.stream().filter(drawn -> drawn.text().equals(argument)).reduce((first, last) -> last).orElse(null);
			if ((command.equals("click") || command.equals("rclick")) && place != null) {
				screen.method_25402(new class_11909(place.x(), place.y(), command.equals("click") ? 0 : 1), false);
			} else if (command.equals("type") && screen.focused instanceof class_342 field) {
				field.write(argument);
			} else if (command.equals("key") && KEYS.containsKey(argument)) {
				screen.method_25404(new class_11908(KEYS.get(argument)));
			} else {
				System.out.println("? " + line);
			}

			if (client.currentScreen != null) {
				frame = printFrame(client.currentScreen);
			}
		}
	}

	private static List<class_332.Drawn> printFrame(class_437 screen) {
		class_332 context = new class_332();
		screen.method_25394(context, 0, 0, 0.0F);
		List<class_332.Drawn> rest = new ArrayList<>(context.drawn);
		rest.sort(Comparator.comparingInt(class_332.Drawn::y));
		while (!rest.isEmpty()) {
			int top = rest.get(0).y();
			List<class_332.Drawn> row = new ArrayList<>(rest.stream().filter(drawn -> drawn.y() < top + 8).toList());
			rest.removeAll(row);
			row.sort(Comparator.comparingInt(class_332.Drawn::x));
			System.out.println(String.join("  ", row.stream().map(class_332.Drawn::text).toList()));
		}

		return context.drawn;
	}
}
