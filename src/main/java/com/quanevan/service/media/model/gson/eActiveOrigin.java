package com.quanevan.service.media.model.gson;

/** Where the picker was opened from. */
public enum eActiveOrigin {
    listenTrain
}
