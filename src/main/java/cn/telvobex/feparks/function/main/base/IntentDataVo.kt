/*
 * Bundles the arguments for opening a page into one Parcelable: titles, ids, request strings,
 * display flags and three serializable value objects. Callers fill a Builder through chained
 * setters and call build(), and the Builder supplies false or 0 defaults for the flags and
 * numbers. writeToParcel and the private Parcel constructor must handle the sixteen fields in the
 * same order. CREATOR connects that constructor to Android's unmarshalling.
 */
package cn.telvobex.feparks.function.main.base

import android.os.Parcel
import android.os.Parcelable

import cn.telvobex.feparks.model.vo.ModuleVO
import cn.telvobex.feparks.model.vo.NewsVO
import cn.telvobex.feparks.model.vo.TopicMainListTabVO

/**
 * Every field is nullable and mutable. Parceling keeps null distinct from false and 0 for the
 * Boolean and Int fields by writing a presence marker first.
 */
class IntentDataVo(
        var title: String?,
        var bizId: String?,
        var params: String?,
        var pageName: String?,
        var newsVO: NewsVO?,
        var type: String?,
        var ids: String?,
        var isHiddenHead: Boolean?,
        var isShare: Boolean?,
        var isOpenImageByNative: Boolean?,
        var postParams: String?,
        var moduleVO: ModuleVO?,
        var topicTabVo: TopicMainListTabVO?,
        var requestCode: Int?,
        var isFilter: Boolean?,
        var position: Int?
) : Parcelable {
    /**
     * Each setter stores its value and returns the same Builder, so calls chain and the last call
     * for a field wins. Most properties have private setters. Only title and moduleVO can also be
     * assigned directly.
     */
    class Builder {

        var title: String? = null
        var bizId: String? = null
            private set
        var params: String? = null
            private set
        var pageName: String? = null
            private set
        var newsVO: NewsVO? = null
            private set
        var type: String? = null
            private set
        var ids: String? = null
            private set
        /**
         * Flags start as false, and requestCode and position start as 0. A built object therefore
         * has non-null values for them unless a setter is explicitly passed null.
         */
        var isHiddenHead: Boolean? = false
            private set
        var isShare: Boolean? = false
            private set
        var isOpenImageByNative: Boolean? = false
            private set
        var postParams: String? = null
            private set
        var moduleVO: ModuleVO? = null
        var topicTabVo: TopicMainListTabVO? = null
            private set
        var requestCode: Int? = 0
            private set
        var position: Int? = 0
            private set
        var isFilter: Boolean? = false
            private set

        fun setBizId(bizId: String?): Builder {
            this.bizId = bizId
            return this
        }

        fun setParams(params: String?): Builder {
            this.params = params
            return this
        }

        fun setType(type: String?): Builder {
            this.type = type
            return this
        }

        fun setFilter(isFilter: Boolean?): Builder {
            this.isFilter = isFilter
            return this
        }

        /**
         * Calling with no argument resets requestCode to 0 rather than leaving it unchanged. The
         * other default-argument setters likewise reset to false or 0.
         */
        fun setRequestCode(requestCode: Int? = 0): Builder {
            this.requestCode = requestCode
            return this
        }

        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }

        fun setNewsVO(newsVO: NewsVO?): Builder {
            this.newsVO = newsVO
            return this
        }

        fun setIds(ids: String?): Builder {
            this.ids = ids
            return this
        }

        fun setHiddenHead(isHiddenHead: Boolean? = false): Builder {
            this.isHiddenHead = isHiddenHead
            return this
        }

        fun setShare(isShare: Boolean? = false): Builder {
            this.isShare = isShare
            return this
        }

        fun setOpenImageByNative(isOpenImageByNative: Boolean? = false): Builder {
            this.isOpenImageByNative = isOpenImageByNative
            return this
        }

        fun setPostParams(postParams: String?): Builder {
            this.postParams = postParams
            return this
        }

        fun setModuleVo(moduleVO: ModuleVO?): Builder {
            this.moduleVO = moduleVO
            return this
        }

        fun setTopicTabVo(topicTabVo: TopicMainListTabVO?): Builder {
            this.topicTabVo = topicTabVo
            return this
        }

        fun setPosition(position: Int? = 0): Builder {
            this.position = position
            return this
        }

        /**
         * Arguments are positional and must follow the constructor's order, which differs from the
         * Builder's field order. requestCode and position are both Int?, so exchanging them would
         * compile and silently swap the values.
         */
        fun build(): IntentDataVo {
            return IntentDataVo(
                    title,
                    bizId,
                    params,
                    pageName,
                    newsVO,
                    type,
                    ids,
                    isHiddenHead,
                    isShare,
                    isOpenImageByNative,
                    postParams,
                    moduleVO,
                    topicTabVo,
                    requestCode,
                    isFilter,
                    position


            )
        }

        /**
         * Sets title. Because title also has a public setter, assigning the property directly has
         * the same effect.
         */
        fun setTitles(title: String?): Builder {
            this.title = title
            return this
        }


    }


    /**
     * Reads values in exactly the order writeToParcel wrote them. Any mismatch shifts every later
     * read onto the wrong field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as NewsVO?,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            },
            parcel.readString(),
            parcel.readSerializable() as ModuleVO?,
            parcel.readSerializable() as TopicMainListTabVO?,
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else {
                null
            },
            if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }) {
    }

    /**
     * Writes fields in the constructor's read order. Strings and serializables handle null
     * themselves. Nullable primitives get either a 1 marker followed by the value, or a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(bizId)
        parcel.writeString(params)
        parcel.writeString(pageName)
        parcel.writeSerializable(newsVO)
        parcel.writeString(type)
        parcel.writeString(ids)
        when {
            isHiddenHead != null -> {
                parcel.writeInt(1)
                // The !! is needed because a var property is not smart-cast after the null check.
                // true is stored as 1 and false as 0.
                parcel.writeInt(if (isHiddenHead!!) 1 else 0)
            }
            else -> parcel.writeInt(0)
        }

        when {
            isShare != null -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isShare!!) 1 else 0)
            }
            else -> parcel.writeInt(0)
        }

        when {
            isOpenImageByNative != null -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isOpenImageByNative!!) 1 else 0)
            }
            else -> parcel.writeInt(0)
        }
        parcel.writeString(postParams)
        parcel.writeSerializable(moduleVO)
        parcel.writeSerializable(topicTabVo)
        when {
            requestCode != null -> {
                parcel.writeInt(1)
                // requestCode is written as its raw int, so 5 becomes the pair 1,5.
                parcel.writeInt(requestCode!!)
            }
            else -> parcel.writeInt(0)
        }
        when {
            isFilter != null -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isFilter!!) 1 else 0)
            }
            else -> parcel.writeInt(0)
        }
        when {
            position != null -> {
                parcel.writeInt(1)
                parcel.writeInt(position!!)
            }
            else -> parcel.writeInt(0)
        }
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<IntentDataVo> {
        override fun createFromParcel(parcel: Parcel): IntentDataVo {
            return IntentDataVo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<IntentDataVo?> {
            return arrayOfNulls(size)
        }
    }


}
