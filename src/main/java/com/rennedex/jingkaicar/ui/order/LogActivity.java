/*
 * Shows the tail of the app's wsm.log file on screen, scrolled to the end. A clear button deletes
 * the file and then closes the screen. If the file is missing or cannot be read, the activity
 * shows a toast and finishes instead. Static helpers read that log and write text to a separate
 * upload.log file, returning its name or null.
 */
package com.rennedex.jingkaicar.ui.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;

public class LogActivity extends Activity {
	private ProgressDialog progressDialog;
	static Handler mHandler = new Handler();
	TextView et;
	ScrollView scrollView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.log);
		// loadLogFile has already called finish on failure, so returning here only skips wiring
		// the clear button.
		boolean noData = !loadLogFile();
		if (noData)return;

		findViewById(R.id.log_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// delete returns false when the file is absent or cannot be removed; in that case
				// no toast is shown and the screen stays open.
				if (deleteLog()) {
					Toast.makeText(LogActivity.this, "清空", Toast.LENGTH_SHORT).show();

					LogActivity.this.finish();
				}
			}
		});

	}

	public void scrollToBottom(final View scroll, final View inner) {
		
		// The 500 ms delay gives the layout time to measure the text. The offset is the text
		// height minus the visible height, floored at 0, so a 1800-pixel text in a 1200-pixel view
		// scrolls to 600.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				int offset = inner.getMeasuredHeight() - scroll.getHeight();
				if (offset < 0) {
					offset = 0;
				}
				scroll.scrollTo(0, offset);
			}
		}, 500);

	}


	
	/**
	 * 用于记录日志
	 *
	 * @return 路径
	 */
	public static String saveCrashInfoToFile(Context context, String crashInfo) {
		// The labeled block lets the catch jump past the return of the file name, so any write
		// failure returns null. It writes the same content as saveLogInfoToFile, replacing any
		// earlier upload.log.
		these:
		{
			try {
				FileOutputStream posOut = context.openFileOutput("upload.log", Context.MODE_PRIVATE);
				OutputStreamWriter writer = new OutputStreamWriter(posOut);
				writer.write("{UploadLog}");
				writer.write("\n");
				writer.write(crashInfo.trim());
				writer.flush();
				writer.close();
				posOut.flush();
				posOut.close();
			} catch (Exception e) {
				break these;
			}

			return "upload.log";
		}
		return null;
	}

	public boolean deleteLog() {
		try {
			File baseDir = new File(MyApp.getInstance().getFilesDir(), "wsm.log");
			return baseDir.delete();
		} catch (Throwable e) {
			return false;
		}
	}
	
	public boolean loadLogFile() {
		String dd = readLogText();
		if (dd == null) {
			Toast.makeText(this, "日志文件没有发现", Toast.LENGTH_SHORT).show();
			finish();
			return false;
		}
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		et = (TextView) findViewById(R.id.logtext);
		et.setText(dd);
		scrollToBottom(scrollView,et);
		
		return true;
	}
	public static String readLogText() {
		try {
			File baseDir = new File(MyApp.getInstance().getFilesDir(), "wsm.log");
			if (!baseDir.exists()) {
				return null;
			}
			// Only the last 1048576 characters are kept. For a file length of 3,000,000 it skips
			// 1,951,424 and fills a 1,048,576-char buffer, while a smaller file skips 0 and is
			// read whole before trimming.
			int len = 1048576;
			long flen = baseDir.length();
			FileReader fileReader = new FileReader(baseDir);
			fileReader.skip((long) Math.max(0, flen - len));
			char[] buffer = new char[(int) Math.min(flen, len)];
			fileReader.read(buffer);
			fileReader.close();
			return new String(buffer).trim();
		} catch (Throwable e) {
			return null;
		}
	}

	public static String saveLogInfoToFile(Context context, String crashInfo) {
		try {
			FileOutputStream posOut = context.openFileOutput("upload.log", Context.MODE_PRIVATE);
			OutputStreamWriter writer = new OutputStreamWriter(posOut);
			writer.write("{UploadLog}");
			writer.write("\n");
			writer.write(crashInfo.trim());
			writer.flush();
			writer.close();
			posOut.flush();
			posOut.close();
		} catch (Exception e) {
			return null;
		}

		return "upload.log";
	}
}
