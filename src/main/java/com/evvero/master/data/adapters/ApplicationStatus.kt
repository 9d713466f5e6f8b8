/*
 * Maps report application statuses to enum constants; fromStatus returns the constant whose status
 * string matches ("in-review" gives InReview), and null for null input or for a string no constant
 * holds, by catching the exception.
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
                values().first { it.status == status }
            }
            catch (e: Exception){
                null
            }
        }
    }
}
