/*
 * Loads its file when built; save() writes it back, merging defaults only if copyDefaults was set,
 * unlike Bukkit.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import dev.dejvokep.boostedyaml.YamlDocument;
import dev.dejvokep.boostedyaml.settings.updater.UpdaterSettings;

// Stand-in for Bukkit's YAML config, on BoostedYAML with the bundled defaults behind it.
public class FileConfiguration extends YamlDocument {
	private final File file;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		super(InputStream.nullInputStream(), defaults, UpdaterSettings.builder().setKeepAll(true).setAutoSave(false).build());
		this.file = file;
		if (file.exists()) {
			load(file.getPath());
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void load(String path) throws IOException {
		try (InputStream in = new FileInputStream(path)) {
			reload(in);
		}
	}

	@Override
	public boolean save() {
		try {
			if (copyDefaults) {
				update();
			}
			save(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return true;
	}
}
