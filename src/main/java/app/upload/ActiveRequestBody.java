package app.upload;

import androidx.annotation.Keep;

/**
 * JSON body of WeatherApi.transformData (the activation data sent to /api/nav/transform/data).
 * No caller sends it yet, so it carries no fields.
 */
@Keep
public class ActiveRequestBody {
}
