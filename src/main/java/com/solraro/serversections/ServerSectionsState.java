package com.solraro.serversections;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

/**
 * Holds the sections and persists them as JSON in the loader config directory. The file is read
 * once on first use and then cached, so later edits to it are not reread.
 */
public final class ServerSectionsState {
	private static final Logger LOGGER = LogUtils.getLogger();
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE_PATH = FabricLoader.getInstance().getConfigDir().resolve("server-sections.json");

	/**
	 * Stays null until the first get(). After that, every caller shares and mutates this single
	 * instance.
	 */
	private static StateData cachedState;

	private ServerSectionsState() {
	}

	public static StateData get() {
		if (cachedState == null) {
			cachedState = load();
		}

		return cachedState;
	}

	/**
	 * A stale selection is cleared before writing, so the file never names a removed section.
	 * Write failures are only logged, and the in-memory state is kept.
	 */
	public static void save() {
		StateData state = get();
		state.ensureValidSelection();

		try {
			Files.createDirectories(FILE_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(FILE_PATH, StandardCharsets.UTF_8)) {
				GSON.toJson(state, writer);
			}
		} catch (Exception exception) {
			LOGGER.error("Failed to save Server Sections state", exception);
		}
	}

	/**
	 * A missing file, empty file or parse error yields empty state instead of throwing.
	 */
	private static StateData load() {
		if (!Files.exists(FILE_PATH)) {
			return new StateData();
		}

		try (Reader reader = Files.newBufferedReader(FILE_PATH, StandardCharsets.UTF_8)) {
			StateData state = GSON.fromJson(reader, StateData.class);
			// Gson returns null for empty input.
			if (state == null) {
				return new StateData();
			}

			// An explicit JSON null leaves these lists null. Every other method iterates them
			// without null checks.
			if (state.sections == null) {
				state.sections = new ArrayList<>();
			}

			for (Section section : state.sections) {
				if (section.servers == null) {
					section.servers = new ArrayList<>();
				}
				// Stored icon ids are either null or a known id, the same form createSection
				// writes.
				section.iconId = normalizeIconId(section.iconId);
			}

			state.ensureValidSelection();
			return state;
		} catch (Exception exception) {
			LOGGER.error("Failed to load Server Sections state", exception);
			return new StateData();
		}
	}

	public static final class StateData {
		private String selectedSectionId;
		private List<Section> sections = new ArrayList<>();

		/**
		 * This is a read-only view. Change sections only through the methods below so the
		 * selection stays consistent.
		 */
		public List<Section> getSections() {
			this.ensureValidSelection();
			return Collections.unmodifiableList(this.sections);
		}

		public boolean hasSections() {
			return !this.sections.isEmpty();
		}

		public String getSelectedSectionId() {
			this.ensureValidSelection();
			return this.selectedSectionId;
		}

		/**
		 * Null clears the selection. A non-null id that matches no section is ignored, and the
		 * previous selection stays.
		 */
		public void setSelectedSectionId(String sectionId) {
			if (sectionId == null || this.getSection(sectionId) != null) {
				this.selectedSectionId = sectionId;
			}

			this.ensureValidSelection();
		}

		public Section getSelectedSection() {
			this.ensureValidSelection();
			return this.getSection(this.selectedSectionId);
		}

		public Section getSection(String sectionId) {
			if (sectionId == null) {
				return null;
			}

			for (Section section : this.sections) {
				if (sectionId.equals(section.id)) {
					return section;
				}
			}

			return null;
		}

		/**
		 * The name must be non-null and is stored trimmed; a blank name is not rejected here. The
		 * new section gets a random UUID id and becomes selected.
		 */
		public String createSection(String name, String iconId) {
			Section section = new Section(UUID.randomUUID().toString(), name.trim(), normalizeIconId(iconId));
			this.sections.add(section);
			this.selectedSectionId = section.id;
			return section.id;
		}

		public void renameSection(String sectionId, String newName, String iconId) {
			Section section = this.getSection(sectionId);
			if (section == null) {
				return;
			}

			section.name = newName.trim();
			section.iconId = normalizeIconId(iconId);
		}

		/**
		 * Returns a copy of the removed section's addresses so the caller can still use them. An
		 * unknown id gives an empty immutable list.
		 */
		public List<String> deleteSection(String sectionId) {
			Section section = this.getSection(sectionId);
			if (section == null) {
				return List.of();
			}

			List<String> removedServers = new ArrayList<>(section.servers);
			this.sections.remove(section);
			this.ensureValidSelection();
			return removedServers;
		}

		/**
		 * An address belongs to at most one section. It is removed everywhere first, so assigning
		 * moves it, and an unknown sectionId just unassigns it.
		 */
		public void assignServer(String sectionId, String address) {
			String normalizedAddress = normalizeAddress(address);
			if (normalizedAddress.isEmpty()) {
				return;
			}

			this.removeServer(normalizedAddress);
			Section section = this.getSection(sectionId);
			if (section != null && !section.servers.contains(normalizedAddress)) {
				section.servers.add(normalizedAddress);
			}
		}

		public void removeServer(String address) {
			String normalizedAddress = normalizeAddress(address);
			if (normalizedAddress.isEmpty()) {
				return;
			}

			for (Section section : this.sections) {
				// Stored entries are normalized before comparing, so ones saved with other case or
				// spacing still match.
				section.servers.removeIf(serverAddress -> normalizeAddress(serverAddress).equals(normalizedAddress));
			}
		}

		/**
		 * Replaces the old address only in sections that held it. A blank new address just removes
		 * the old one. The contains check prevents a duplicate where the new address already
		 * exists.
		 */
		public void updateServerAddress(String oldAddress, String newAddress) {
			String normalizedOldAddress = normalizeAddress(oldAddress);
			String normalizedNewAddress = normalizeAddress(newAddress);
			if (normalizedOldAddress.isEmpty() || normalizedOldAddress.equals(normalizedNewAddress)) {
				return;
			}

			for (Section section : this.sections) {
				boolean wasPresent = section.servers.removeIf(serverAddress -> normalizeAddress(serverAddress).equals(normalizedOldAddress));
				if (wasPresent && !normalizedNewAddress.isEmpty() && !section.servers.contains(normalizedNewAddress)) {
					section.servers.add(normalizedNewAddress);
				}
			}
		}

		public boolean containsServer(String sectionId, String address) {
			Section section = this.getSection(sectionId);
			if (section == null) {
				return false;
			}

			String normalizedAddress = normalizeAddress(address);
			for (String serverAddress : section.servers) {
				if (normalizeAddress(serverAddress).equals(normalizedAddress)) {
					return true;
				}
			}

			return false;
		}

		/**
		 * Getters call this so callers never see an id whose section has been deleted.
		 */
		public void ensureValidSelection() {
			if (this.getSection(this.selectedSectionId) == null) {
				this.selectedSectionId = null;
			}
		}
	}

	public static final class Section {
		private String id;
		private String name;
		private String iconId;
		private List<String> servers = new ArrayList<>();

		public Section() {
		}

		public Section(String id, String name, String iconId) {
			this.id = id;
			this.name = name;
			this.iconId = iconId;
		}

		public String getId() {
			return this.id;
		}

		public String getName() {
			return this.name;
		}

		public String getIconId() {
			return this.iconId;
		}

		public SectionTabIcon getIcon() {
			return SectionTabIcon.fromId(this.iconId);
		}
	}

	/**
	 * Addresses are trimmed and lower-cased with Locale.ROOT, so case and spacing never create
	 * separate entries. Null becomes the empty string, which callers skip.
	 */
	public static String normalizeAddress(String address) {
		return address == null ? "" : address.trim().toLowerCase(Locale.ROOT);
	}

	/**
	 * NONE, blank and unknown ids are stored as null.
	 */
	public static String normalizeIconId(String iconId) {
		SectionTabIcon icon = SectionTabIcon.fromId(iconId);
		return icon == SectionTabIcon.NONE ? null : icon.getId();
	}
}
