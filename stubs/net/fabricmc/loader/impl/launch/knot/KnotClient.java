// Stand-in for Fabric Loader's Knot launcher: boots Mixin, adds the mods' mixin configs and language files, then starts the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class KnotClient {
	private static final List<String> LOADER_PACKAGES = List.of(
		"org/spongepowered/", "org/objectweb/", "com/google/", "net/bytebuddy/", "net/fabricmc/", "org/slf4j/",
		"it/unimi/", "org/apache/maven/", "org/junit/", "org/opentest4j/", "org/apiguardian/"
	);

	public static FabricLoader loader = () -> Path.of("").toAbsolutePath();
	private static boolean booted;
	private static Throwable mixinFailure;

	public static void main(String[] args) throws Throwable {
		int gameDirIndex = Arrays.asList(args).indexOf("--gameDir");
		Path gameDir = Path.of(gameDirIndex < 0 ? "" : args[gameDirIndex + 1]).toAbsolutePath();
		loader = () -> gameDir;
		boot();
		try {
			Class.forName("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
		} catch (InvocationTargetException exception) {
			throw mixinFailure != null ? mixinFailure : exception.getCause();
		}
	}

	public static synchronized void boot() throws Exception {
		if (booted) {
			return;
		}

		booted = true;
		ClassLoader classLoader = KnotClient.class.getClassLoader();
		// Fabric Loader's Knot applies Mixin inside its own class loader; this stub instead
		// installs a Java agent and transforms classes defined by this class's loader.
		Instrumentation instrumentation = ByteBuddyAgent.install();
		System.setProperty("mixin.service", MixinServiceKnot.class.getName());
		MixinBootstrap.init();
		Map<String, String> language = new HashMap<>();
		// Every fabric.mod.json on the class path is read as is, with none of the real loader's
		// metadata validation or dependency resolution.
		for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
			JsonObject mod;
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mod = new Gson().fromJson(reader, JsonObject.class);
			}

			for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : List.<JsonElement>of()) {
				Mixins.addConfiguration(config.getAsString());
			}

			InputStream languageFile = classLoader.getResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (languageFile != null) {
				try (Reader reader = new InputStreamReader(languageFile, StandardCharsets.UTF_8)) {
					language.putAll(new Gson().fromJson(reader, Map.class));
				}
			}
		}

		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = MixinServiceKnot.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader != classLoader || name == null || LOADER_PACKAGES.stream().anyMatch(name::startsWith)) {
					return null;
				}

				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable throwable) {
					// The JVM would load the class unmixed: print why, and give it bytes that fail to load instead
					throwable.printStackTrace();
					mixinFailure = throwable;
					return new byte[] {0};
				}
			}
		});
		// In the game, Minecraft's language manager loads these strings from resources; Fabric
		// Loader itself loads none.
		class_2561.LANGUAGE.putAll(language);
	}
}
