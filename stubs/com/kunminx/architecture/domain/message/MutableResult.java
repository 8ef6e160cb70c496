// Stand-in for com.kunminx.architecture.domain.message.MutableResult from KunMinX's Architecture
// library (not served by Maven Central): a result holder that observers read as LiveData and the
// data layer fills with setValue (main thread) or postValue (any thread).
package com.kunminx.architecture.domain.message;

import androidx.lifecycle.MutableLiveData;

public class MutableResult<T> extends MutableLiveData<T> {

    public MutableResult() {
        super();
    }

    public MutableResult(T value) {
        super(value);
    }
}
