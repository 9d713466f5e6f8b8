/*
 * Maps report application statuses to enum constants; fromStatus returns null for null input, or
 * for any string that valueOf cannot match to a constant name, by catching the exception.
 */
package com.evvero.master.data.adapters

enum class ApplicationStatus(val status: String?) {
    Accepted("accepted"),
    Started("started"),
    Rejected("rejected"),
    InReview("in-review"),
    DocumentsRequired("documents-required"),
    Null(null);

    companion object {

        fun fromStatus(status: String?): ApplicationStatus? {
            if (status == null) {
                return null
            }
            return try{
                valueOf(status)
            }
            catch (e: Exception){
                null
            }
        }
    }
}
