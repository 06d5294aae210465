// Stand-in for the support library's FileProvider: content://<authority>/<folder>/<file> URIs for files in folders of the app's files dir, served read-only.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class FileProvider extends ContentProvider {
	/** content://<authority>/<name of the file's folder>/<file name>. */
	public static Uri getUriForFile(Context context, String authority, File file) {
		// The library's FileProvider takes the first path segment from a name configured in its
		// meta-data XML and rejects files outside those roots, while this stub uses the name of
		// the file's parent folder.
		return new Uri.Builder().scheme("content").authority(authority)
				.appendPath(file.getParentFile().getName()).appendPath(file.getName()).build();
	}

	/** The file named by the URI: <files dir>/<folder>/<file name>. */
	private File fileFor(Uri uri) throws FileNotFoundException {
		List<String> path = uri.getPathSegments();
		if (path.size() != 2 || path.contains("..") || path.contains("."))
			throw new FileNotFoundException(uri.toString());
		return new File(new File(getContext().getFilesDir(), path.get(0)), path.get(1));
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	/** The file's display name and size. */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		File file;
		try {
			file = fileFor(uri);
		} catch (FileNotFoundException e) {
			return null;
		}
		if (projection == null)
			projection = new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE };
		MatrixCursor cursor = new MatrixCursor(projection, 1);
		Object[] row = new Object[projection.length];
		for (int i = 0; i < projection.length; i++) {
			if (OpenableColumns.DISPLAY_NAME.equals(projection[i]))
				row[i] = file.getName();
			else if (OpenableColumns.SIZE.equals(projection[i]))
				row[i] = file.length();
		}
		cursor.addRow(row);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		String name = uri.getLastPathSegment();
		int dot = name == null ? -1 : name.lastIndexOf('.');
		String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(java.util.Locale.US));
		return type != null ? type : "application/octet-stream";
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// Only "r" is accepted here, while the library also opens files in write modes.
		if (!"r".equals(mode))
			throw new SecurityException("Files are shared read-only");
		return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Read-only");
	}

	/**
	 * The library's FileProvider deletes the file and returns 1 or 0, while this stub throws.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Read-only");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Read-only");
	}
}
