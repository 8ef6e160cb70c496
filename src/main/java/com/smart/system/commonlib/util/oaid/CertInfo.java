package com.smart.system.commonlib.util.oaid;

import java.util.Arrays;
import java.util.Date;

/**
 * What OAIdUtils reads from the OAID SDK certificate: the PEM text, the subject, the validity
 * window (not before, not after) and whether it is expired or not yet valid now.
 */
public class CertInfo {
    public String pem;
    public String subjectName;
    public final Date[] validity = new Date[2];
    public boolean expired;
    public boolean notYetValid;

    @Override
    public String toString() {
        return "CertInfo{subjectName='" + subjectName + "', validity=" + Arrays.toString(validity)
                + ", expired=" + expired + ", notYetValid=" + notYetValid + '}';
    }
}
