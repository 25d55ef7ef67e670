/*
 * Holds one file part of a multipart upload: the field name, file name and content type for the
 * part header, plus the file whose bytes are read through a new stream on each request.
 */
package com.galvino.hardhittercharge.utils.uploadFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 上传的一个文件：表单字段名、文件名、内容类型和文件本身，HttpRequester 按 multipart 逐个写出。
 */
public class FormFile {
    private final String filname;
    /**
     * Only the File is kept, not its bytes, so each getInStream call reads it from disk again.
     */
    private final File file;
    private final String parameterName;
    private final String contentType;

    public FormFile(String filname, File file, String parameterName, String contentType) {
        this.filname = filname;
        this.file = file;
        this.parameterName = parameterName;
        this.contentType = contentType;
    }

    public String getFilname() {
        return filname;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getContentType() {
        return contentType;
    }

    /** 每次调用打开一个新的流，由调用方关闭。 */
    public InputStream getInStream() throws FileNotFoundException {
        return new FileInputStream(file);
    }
}
