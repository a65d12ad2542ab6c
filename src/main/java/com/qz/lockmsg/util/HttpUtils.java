/*
 * Performs blocking HTTP transfers with HttpURLConnection: download fetches a URL with GET and
 * saves the body to storage, while sendRequest posts a multipart/form-data body and returns the
 * reply as text. sendRequest writes the text fields through writeParams, then the files through
 * writeFile, then the closing boundary. This order yields one well-formed multipart body because
 * every part and the terminator share the single BOUNDARY value. Each call blocks until the
 * transfer ends or a timeout fires.
 */
package com.qz.lockmsg.util;

import com.qz.lockmsg.app.Constants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

public class HttpUtils {

	/**
	 * 下载图片资源
	 * 
	 * @param src
	 *            下载地址
	 * @param imgform
	 *            文件后缀
	 * @return
	 */
	public static String download(String src, String imgform) {
		HttpURLConnection urlc = null;
		FileOutputStream fos = null;
		InputStream is = null;
		try {
			URL url = new URL(src);
			urlc = (HttpURLConnection) url.openConnection();
			// 设置连接超时时间为4秒
			urlc.setConnectTimeout(4000);
			// Both connect and read are capped at 4000 ms, so a stalled server raises an exception
			// that the catch turns into a null result.
			urlc.setReadTimeout(4000);
			urlc.setDoInput(true);
			urlc.setDoOutput(false);
			urlc.setRequestMethod("GET");
			urlc.setRequestProperty("Charset", "utf-8");
			urlc.connect();
			// 以地址的MD5拼接文件后缀作为文件名
			String filename = urlc.getURL().getFile();
			// The name depends only on src and imgform, so downloading the same address again
			// overwrites the earlier file. With imgform ".jpg" it is the hash text followed by
			// ".jpg". Only this bare name, not the full path, is returned on success.
			filename = Md5Utils.md5(src) + imgform;
			// 设置文件保存路径
			String path = Constants.PATH_SDCARD;
			File dir = new File(path);
			// Creates the save directory and any missing parents on first use.
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(path, filename);
			fos = new FileOutputStream(file);
			// 请求响应码为200
			if (urlc.getResponseCode() == 200) {
				is = urlc.getInputStream();
				int len = urlc.getContentLength();
				BufferedInputStream bis = new BufferedInputStream(is);
				byte[] byt = new byte[1024];
				int num = 0;
				// Copies the body in 1024-byte chunks until read returns -1 at the end of the
				// stream.
				while ((num = bis.read(byt)) != -1) {
					fos.write(byt, 0, num);
				}
				fos.close();
				is.close();
				bis.close();
				System.out.println("下载成功--------------------------");
				return filename;
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("下载失败--------------------------");
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlc != null) {
				urlc.disconnect();
			}
		}
		// Reached for any non-200 response or after an exception, so null means there was no
		// usable download.
		return null;
	}

	/**
	 * 换行符
	 */
	private static final String LINE_END = "\r\n";
	/**
	 * Every part delimiter is PREFIX + BOUNDARY + LINE_END, and the final terminator adds a second
	 * PREFIX after BOUNDARY.
	 */
	private static final String PREFIX = "--";
	// 上传图片的路径
	public static final String UPLOAD = "/pupload";
	// 头像上传的路径
	public static final String HEAD = "/headpic";
	// 每个post参数之间的分隔 。随机生成
	private static final String BOUNDARY = UUID.randomUUID().toString().toLowerCase().replaceAll("-", "");

	/**
	 * Either map may be null or empty; the matching writer then writes no parts. Returns the reply
	 * with its lines joined and line breaks dropped, or "" when no stream is available. Any
	 * failure is wrapped in a new Exception.
	 */
	public static String sendRequest(String requestURL, Map<String, String> params, Map<String, File> files) throws Exception {

		HttpURLConnection conn = null;
		DataOutputStream dos = null;
		BufferedReader reader = null;
		InputStream input = null;
		try {
			URL url = new URL(requestURL);
			conn = (HttpURLConnection) url.openConnection();
			// 允许输入输出流
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(10*1000);
			conn.setReadTimeout(10*1000);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Accept", "*/*");
			conn.setRequestProperty("Connection", "keep-alive");
			conn.setRequestProperty("User-Agent",
					"Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
			conn.setRequestProperty("Charset", "UTF-8");// 设置编码
			// The boundary named in this header must match the one writeParams and writeFile put
			// before each part, or the server cannot split the body.
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

			// 设置参数
			conn.connect();
			dos = new DataOutputStream(conn.getOutputStream());
			writeParams(params, dos);
			writeFile(files, dos);
			// 请求结束标志
			String end = PREFIX + BOUNDARY + "--" + LINE_END;
			dos.write(end.getBytes());

			dos.flush();

			System.out.println("======================响应体=========================");
			System.out.println("ResponseCode:" + conn.getResponseCode() + ",ResponseMessage:" + conn.getResponseMessage());

			// Non-200 replies still have their body read from the error stream, so the caller gets
			// the server's error text rather than an exception. getErrorStream can return null,
			// hence the check below.
			if (conn.getResponseCode() == 200) {
				input = conn.getInputStream();
			} else {
				input = conn.getErrorStream();

			}
			if (input == null) {
				return "";
			}
			reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
			StringBuffer buffer = new StringBuffer();
			String str = null;
			// readLine strips line terminators, so a multi-line reply comes back as one line.
			while ((str = reader.readLine()) != null) {
				buffer.append(str);
			}
			System.out.println("返回报文:" + buffer.toString());
			return buffer.toString();
		} catch (Exception e) {
			throw new Exception(e);
		} finally {

			try {
				if (conn != null) {
					conn.disconnect();
				}
				if (dos != null) {
					dos.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (IOException e) {
				throw new Exception(e);
			}
		}

	}

	/**
	 * 写入文件流到常规data提交中.
	 * 
	 * @param map
	 *            文件参数列表
	 * @param out
	 *            输出流
	 */
	private static void writeFile(Map<String, File> map, OutputStream out) throws Exception {
		// Each entry becomes one part: a delimiter, headers naming the form field by the map key,
		// a blank line, the raw file bytes, then CRLF before the next delimiter.
		FileInputStream in = null;
		String req = "请求上传文件部分:\n";
		try {
			if (map != null && !map.isEmpty()) {
				for (Map.Entry<String, File> entry : map.entrySet()) {
					StringBuilder res = new StringBuilder();
					String fileName = entry.getValue().getName();
					// Any file name containing ".jpg" is replaced in the part header by
					// Utils.getMsgID() plus ".jpg"; the file read from disk is not renamed.
					if (fileName.contains(".jpg")) {
						fileName = Utils.getMsgID() + ".jpg";
					}

					res.append(PREFIX).append(BOUNDARY).append(LINE_END);
					res.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"; filename=\"").append(fileName).append("\"").append(LINE_END);
					res.append("Content-Type:").append("application/octet-stream").append(LINE_END);
					res.append("Content-Transfer-Encoding: 8bit").append(LINE_END);
					res.append(LINE_END);
					out.write(res.toString().getBytes());

					in = new FileInputStream(entry.getValue());

					// A 1024 * 1024 = 1048576-byte buffer is allocated for each file.
					byte[] buf = new byte[1024 * 1024];
					int len = 0;
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
					}
					in.close();
					out.write(LINE_END.getBytes());
					out.flush();

					// Only the part headers go into the log text, not the file bytes.
					req += res.toString();
				}
			} else {
				req += "空";
			}

			System.out.println(req);
		} catch (Exception e) {
			throw new Exception(e);
		} finally {
			if (in != null) {

				try {
					in.close();
				} catch (Exception e) {
					throw new Exception(e);
				}
			}
		}
	}

	/**
	 * 写入普通参数到data提交流中.
	 * 
	 * @param map
	 *            普通参数列表
	 * @param out
	 *            输出流
	 * @throws Exception
	 */
	private static void writeParams(Map<String, String> map, OutputStream out) throws Exception {
		// All text parts are built in one StringBuilder and sent in a single write. Each part
		// carries the map key as the field name and the value as its body, ending in CRLF so the
		// next delimiter starts on its own line.
		String req = "请求参数部分:\n";
		try {
			if (map != null && !map.isEmpty()) {
				StringBuilder res = new StringBuilder();
				for (Map.Entry<String, String> entry : map.entrySet()) {
					res.append(PREFIX).append(BOUNDARY).append(LINE_END);
					res.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(LINE_END);
					res.append("Content-Type: text/plain; charset=utf-8").append(LINE_END);
					res.append("Content-Transfer-Encoding: 8bit").append(LINE_END);
					res.append(LINE_END);
					res.append(entry.getValue());
					res.append(LINE_END);
				}
				out.write(res.toString().getBytes());
				out.flush();

				req += res.toString();
			} else {
				req += "空";
			}
		} catch (Exception e) {
			throw new Exception(e);
		}
		System.out.println(req);
	}

	public static void main(String[] args) throws Exception {
	}
}
