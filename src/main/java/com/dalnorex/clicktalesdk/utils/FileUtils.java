package com.dalnorex.clicktalesdk.utils;

import android.os.Environment;

import com.dalnorex.clicktalesdk.SdkManager;
import com.dalnorex.clicktalesdk.config.SessionConfigManager;
import com.dalnorex.clicktalesdk.core.component.ComponentRegistry;
import com.dalnorex.clicktalesdk.core.factory.ComponentFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Where the SDK keeps its files: event bulks (zips) and session recordings (mp4), both under the
 * app's private files directory.
 */
public class FileUtils {
	private static final String ROOT_DIR = "dalnorex";
	private static final String BULK_DIR = "bulks";
	private static final String VIDEO_DIR = "videos";
	private static final String VIDEO_EXTENSION = ".mp4";

	private static File getDir(String name) {
		File dir = new File(new File(SdkManager.getInstance().getContext().getFilesDir(), ROOT_DIR), name);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}
		return dir;
	}

	public static File getBulkDir() {
		return getDir(BULK_DIR);
	}

	public static File getVideoDirectory() {
		return getDir(VIDEO_DIR);
	}

	/** Recording file of a session. */
	public static File getFile(String sessionId) {
		return new File(getVideoDirectory(), sessionId + VIDEO_EXTENSION);
	}

	public static File getRecordingFile(String sessionId) {
		return getFile(sessionId);
	}

	/** Debug copy of a recording in the shared movies directory. */
	public static File getExternalFile(String sessionId) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
		if (!dir.isDirectory()) {
			dir.mkdirs();
		}
		return new File(dir, sessionId + VIDEO_EXTENSION);
	}

	/**
	 * Zips the file into destDir as "<parent dir name>.zip" (the bulk id) and returns its path.
	 */
	public static String zipFile(File file, File destDir) throws IOException {
		File zip = new File(destDir, file.getParentFile().getName() + ".zip");
		InputStream in = new FileInputStream(file);
		try {
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
			try {
				out.putNextEntry(new ZipEntry(file.getName()));
				copy(in, out);
				out.closeEntry();
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		return zip.getAbsolutePath();
	}

	/** An empty or unreadable zip is corrupt. */
	public static boolean isCorrupt(File file) {
		if (file.length() == 0) {
			return true;
		}
		try {
			ZipFile zip = new ZipFile(file);
			boolean empty = zip.size() == 0;
			zip.close();
			return empty;
		} catch (IOException e) {
			return true;
		}
	}

	/** A recording older than the configured retention is dropped instead of uploaded. */
	public static boolean shouldDelete(File file) {
		SessionConfigManager config = (SessionConfigManager) ComponentRegistry.getInstance().getComponent(ComponentFactory.Component.CONFIGURATION);
		long age = System.currentTimeMillis() - file.lastModified();
		return age > config.getRetentionSeconds() * 1000L;
	}

	public static long getFileSize(File file) {
		return file.length();
	}

	public static void copyFile(File source, File target) throws IOException {
		InputStream in = new FileInputStream(source);
		try {
			OutputStream out = new FileOutputStream(target);
			try {
				copy(in, out);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public static boolean delete(File file) {
		return file != null && file.delete();
	}

	public static boolean deleteFile(File file) {
		return delete(file);
	}

	public static boolean deleteFileAt(String path) {
		return delete(new File(path));
	}

	public static boolean deletePath(String path) {
		return delete(new File(path));
	}
}
