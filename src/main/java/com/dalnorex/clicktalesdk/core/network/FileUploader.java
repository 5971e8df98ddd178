package com.dalnorex.clicktalesdk.core.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a file as a multipart/form-data POST (part "file") to the request's URL and reports the
 * status code and body through the request's ResponseHandler on the main thread. upload() sends at
 * once on its own thread; schedule() queues the request behind the ones scheduled before it.
 */
public class FileUploader {
	private static final int TIMEOUT_MS = 60000;

	private final ExecutorService immediate = Executors.newCachedThreadPool();
	private final ExecutorService queue = Executors.newSingleThreadExecutor();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private static class InstanceHolder {
		static final FileUploader INSTANCE = new FileUploader();
	}

	public static FileUploader getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Throws at once when the file can't be opened.
	 */
	public final void upload(final UploadRequest request) throws FileNotFoundException {
		final InputStream in = new FileInputStream(request.getFile());
		immediate.execute(new Runnable() {
			@Override
			public void run() {
				send(request, in);
			}
		});
	}

	public final void schedule(final UploadRequest request) {
		queue.execute(new Runnable() {
			@Override
			public void run() {
				InputStream in;
				try {
					in = new FileInputStream(request.getFile());
				} catch (FileNotFoundException e) {
					deliver(request, 0, null, e);
					return;
				}
				send(request, in);
			}
		});
	}

	private void send(UploadRequest request, InputStream in) {
		File file = request.getFile();
		String boundary = "----" + UUID.randomUUID().toString();
		String mime = file.getName().endsWith(".zip") ? "application/zip" : "video/mp4";
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			connection.setChunkedStreamingMode(0);
			OutputStream out = connection.getOutputStream();
			String head = "--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: " + mime + "\r\n\r\n";
			out.write(head.getBytes(StandardCharsets.UTF_8));
			copy(in, out);
			out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
			out.close();
			int status = connection.getResponseCode();
			InputStream responseStream = (status >= 400) ? connection.getErrorStream() : connection.getInputStream();
			byte[] body = (responseStream != null) ? readAll(responseStream) : new byte[0];
			deliver(request, status, body, null);
		} catch (IOException e) {
			deliver(request, 0, null, e);
		} finally {
			try {
				in.close();
			} catch (IOException ignored) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void deliver(final UploadRequest request, final int status, final byte[] body, final Throwable error) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (error == null && status >= 200 && status < 300) {
					request.getCallback().onSuccess(status, body);
				} else {
					request.getCallback().onFailure(status, body, error);
				}
			}
		});
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		return out.toByteArray();
	}
}
